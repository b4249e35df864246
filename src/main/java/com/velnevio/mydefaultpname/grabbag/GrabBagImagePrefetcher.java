/*
 * Downloads ahead of display the images named by every stored grab-bag grid of the current
 * conference. Each name is appended to its grid's image base URL and handed to the inherited
 * downloadImage. Grids come from the same event and gridType query that GrabBagActivity narrows by
 * widget id, so every grab bag of the event is covered.
 */
package com.velnevio.mydefaultpname.grabbag;

import java.util.List;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenGridRepository;
import com.velnevio.mydefaultpname.home.HomeScreenIcon;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class GrabBagImagePrefetcher extends ConferenceDownloadTask {
	public GrabBagImagePrefetcher(Download d, Conference conf) {
		super(d, conf);
	}

	@Override
	public final void execute() {
		HomeScreenGridRepository tileRepository = new HomeScreenGridRepository(EventScribeApplication.getInstance());

		QueryParams queryParams = new QueryParams();
        queryParams.addEquals("appEventID", this.conference.getEventId());
        queryParams.addEquals("gridType", "GrabBag");

        List<HomeScreenGrid> grids = tileRepository.query2(queryParams);

	    for (HomeScreenGrid tileGrid : grids) {
	        for (HomeScreenWidget w : tileGrid.getWidgetsCollection()) {
	        	// An iconView widget contributes its icon and an imageView widget its image; other
	        	// types skip this step. Blank or missing names are skipped here and below through
	        	// hasText.
	        	if ("iconView".equals(w.getType()) && StringUtils.hasText(w.getIconName())) {
	        		this.downloadImage(tileGrid.getImageBaseUrl() + w.getIconName());
	        	} else if ("imageView".equals(w.getType()) && StringUtils.hasText(w.getImageName())) {
	        		this.downloadImage(tileGrid.getImageBaseUrl() + w.getImageName());
	        	}

	        	// Background, per-icon and the three hero images are fetched for any widget type
	        	// whenever they are named.
	        	if (StringUtils.hasText(w.getBgImage())) this.downloadImage(tileGrid.getImageBaseUrl() + w.getBgImage());

	        	for (HomeScreenIcon icon : w.getIconCollection()) {
	        		if (StringUtils.hasText(icon.getIconName())) this.downloadImage(tileGrid.getImageBaseUrl() + icon.getIconName());
	        	}

				if (StringUtils.hasText(w.getHeroImage1())) this.downloadImage(tileGrid.getImageBaseUrl() + w.getHeroImage1());
				if (StringUtils.hasText(w.getHeroImage2())) this.downloadImage(tileGrid.getImageBaseUrl() + w.getHeroImage2());
				if (StringUtils.hasText(w.getHeroImage3())) this.downloadImage(tileGrid.getImageBaseUrl() + w.getHeroImage3());

				// For heroImage widgets the landscape and portrait names are fetched without a
				// hasText check.
				if ("heroImage".equals(w.getType())) {
					this.downloadImage(tileGrid.getImageBaseUrl() + w.getLandImage());
					this.downloadImage(tileGrid.getImageBaseUrl() + w.getPortImage());
				}

				// Ad images come only from adView widgets, one request per ad whose image is
				// named.
				if ("adView".equals(w.getType())) {
		            for (AdView adView : w.getAdViewCollection()) {
		                if (StringUtils.hasText(adView.getImageName())) {
		                	this.downloadImage(tileGrid.getImageBaseUrl() + adView.getImageName());
		                }
		            }
		        }
	        }
	    }

	    tileRepository.close();
	}
}
