/*
 * Downloads image assets for every poster of the conference event. For each poster, it fetches the
 * thumbnail at the size set in resources when the poster has an image, and the presenter photo
 * when a photo file name is set.
 */
package com.velnevio.mydefaultpname.posters;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class PosterThumbnailTask extends ConferenceDownloadTask {
	public PosterThumbnailTask(Download download, Conference conference) {
		super(download, conference);
	}

	@Override
	public final void execute() {
		PosterDao pDao = new PosterDao(EventScribeApplication.getInstance());
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		for (PosterData poster : pDao.query2(qp)) {
			if (poster.bmpExists()) {
				downloadImage(poster.getThumbnailURL(
						EventScribeApplication.getInstance().getResources()
								.getString(R.string.thumbnail_poster_size)));
			}

			// The speaker item is used here only to build the presenter photo URL from the poster
			// and the conference.
			PosterSpeakerItem posterSpeaker =
					new PosterSpeakerItem(poster, conference);
			if (StringUtils.hasText(poster.getPresenterPhotoFileName())) {
				downloadImage(posterSpeaker.getIconURL());
			}
		}
	}
}
