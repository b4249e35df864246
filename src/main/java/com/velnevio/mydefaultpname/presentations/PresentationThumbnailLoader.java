/*
 * Download task that prefetches images for one conference. It queries every presentation whose
 * appEventID equals the conference's event id. For each one it downloads the thumbnail when
 * bmpExists is true and each badge image when it has badges.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

import java.util.List;

public final class PresentationThumbnailLoader extends ConferenceDownloadTask {

	public PresentationThumbnailLoader(Download download, Conference conf) {
		super(download, conf);
	}

	@Override
	public void execute() {
		PresentationDao ps = new PresentationDao(EventScribeApplication.getInstance(), conference);
        QueryParams queryParams = new QueryParams();
        queryParams.addEquals("appEventID", conference.getEventId());
        List<PresentationData> pds = ps.query2(queryParams);
        for (PresentationData pd : pds) {
            Presentation p = new Presentation(pd, conference);
            if (p.bmpExists()) {
                downloadImage(p.getThumbnailURL());
            }
            // Badge images are requested one by one through downloadImage; a presentation without
            // badges triggers no badge downloads.
            if (p.hasBadges()) {
                List<PresentationBadge> bs = p.getBadges();
                for (int i = 0; i < bs.size(); i++) {
                    downloadImage(bs.get(i).getBadgeUrl());
                }
            }
        }
	}
}
