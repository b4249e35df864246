/*
 * Preloads booth images for one conference. It queries every booth of the conference's event and
 * passes each booth logo, both exhibitor logos and each co-exhibitor logo URL to the inherited
 * downloadImage.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

import java.util.List;

/**
 * Downloads the logos of all booths and their co-exhibitors.
 * 
 *
 */
public final class BoothImagePreloadTask extends ConferenceDownloadTask {

	public BoothImagePreloadTask(Download download,	Conference conference) {
		super(download, conference);
	}

	@Override
	public void execute() {
		BoothDao dao = new BoothDao(
				EventScribeApplication.getInstance(), conference);
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", this.conference.getEventId());
		final List<BoothData> booths = dao.query2(qp);
		for (BoothData bVo : booths) {
			// The main logo is fetched only when hasLogo is true.
			if (bVo.hasLogo()) {
				this.downloadImage(bVo.getBitmapURL());
			}
			
			// Both exhibitor logos are passed without a hasLogo check, so whatever these getters
			// return reaches downloadImage.
			this.downloadImage(bVo.getExLogo1());
			this.downloadImage(bVo.getExLogo2());
			
			if (bVo.hasCoExhibitors()) {
				CoExhibitorList list = bVo.getCoExhibitors();
				// Even when hasCoExhibitors is true, a null list or a null inner list skips the
				// co-exhibitors.
				if (list != null && list.getCoExhibitors() != null) {
					int coSize = list.getCoExhibitors().size();
					for (int c=0; c<coSize; c++) {
						CoExhibitor co = (CoExhibitor) list.getCoExhibitors().get(c);
						if (co.hasLogo()) {
							this.downloadImage(co.getLogoUrl());
						}
					}
				}
			}
			
			
		}
	}

}
