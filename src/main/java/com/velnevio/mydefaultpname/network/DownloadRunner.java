package com.velnevio.mydefaultpname.network;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.holders.PrimaryIntHolder;
import com.velnevio.mydefaultpname.holders.SecondaryIntHolder;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.velnevio.mydefaultpname.utils.TypeNames;

/**
 * Class for performing individual download tasks.
 *
 * Posts completed downloads on the EventBus
 */
public final class DownloadRunner {
	
	/** The Conference being downloaded for. */
	private Conference conference = null;

	/**
	 * Instantiates a new download runner.
	 *
	 * @param conference the Conference being downloaded for
	 */
	public DownloadRunner(Conference conference) {
		super();
		this.conference = conference;
	}

	/**
	 * Downloads a type of content for the Conference.
	 *
	 * @param type the type name
	 * @return true, if successful
	 */
	public boolean download(int type) {
		Download download = DownloadFactory.create(type, this.conference);
		boolean success = false;
		StringBuilder sb;
		
		if (download.isReady()) {
			success = download.runDownload();
			
			sb = new StringBuilder();
			sb.append("success");
			
			if (success) {
				de.greenrobot.event.EventBus.getDefault().post(new SecondaryIntHolder(type));
			} else {
				de.greenrobot.event.EventBus.getDefault().post(new PrimaryIntHolder(type));
				sb.setLength(0);
				sb.append("failed");
			}
			
			ReportingLogger.logWithTimestamp(
				String.format(
					"%s downloaded status - %s",
					TypeNames.getTypeName(type),
					sb.toString()));
		}
		
		return success;
	}

}
