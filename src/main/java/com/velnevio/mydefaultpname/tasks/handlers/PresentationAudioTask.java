/*
 * Downloads the per-slide audio files of one presentation into the app's files directory. The
 * presentation id, conference and flags come from intent extras; slides are numbered 1 through
 * getSlidesCount, and a file is fetched only if it is not already on disk. When "wifiOnly" is set,
 * a failed connectivity check before a download ends the loop. The DAO opened here is closed when
 * the loop ends.
 */
package com.velnevio.mydefaultpname.tasks.handlers;

import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.network.ConnectivityUtils;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.tasks2.IntentHandler;

import java.io.File;

public final class PresentationAudioTask implements IntentHandler {

	private Context appContext = null;
	
	public PresentationAudioTask(Context context) {
		this.appContext = context;
	}
	
	@Override
	public void handle(Intent data) {

		boolean wifi = data.getBooleanExtra("wifiOnly", false);
		boolean updated = data.getBooleanExtra("updatedSlides", false);
		Conference conference = (Conference) data.getSerializableExtra("conferenceExtra");
		String presentationID = data.getStringExtra("idExtra");

		PresentationDao dao = new PresentationDao(appContext, conference);
		String dir = this.appContext.getFilesDir().getAbsolutePath();
		// The presentation must exist, because it is used without a null check.
		Presentation presentation = dao.findPresentation(presentationID);
		
		// Slide numbers are 1-based and inclusive, so three slides give i = 1, 2, 3.
		for (int i = 1; i <= presentation.getSlidesCount(updated); i++) {
			File f = new File(dir + "/" + presentation.getAudioFilename(i, updated));
			// Existing files are skipped, so rerunning only fetches what is missing.
			if (!f.exists()) {
				
				// Connectivity is checked only when a download is needed.
				if (wifi && !ConnectivityUtils.isConnected2(appContext)) {
					break;
				}
				HttpUtils.downloadFile(presentation.getAudioFileURL(i, updated), dir + "/" + presentation.getAudioFilename(i, updated));
				
				
			}
		}
		
		// Reached both after a normal finish and after the wifi break.
		dao.close();
	}

	@Override
	public void release() { this.appContext = null; }
	
}
