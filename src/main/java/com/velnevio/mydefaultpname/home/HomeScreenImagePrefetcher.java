/*
 * Downloads ahead of display each image that the home screen grids of one conference point to.
 * execute() queries the grids whose appEventID matches the conference's event id. It then walks
 * each grid's widgets, their icons, ad views and sponsor screens, and the grid's sticky banners.
 * Each image URL it finds goes to the inherited downloadImageWithOptions. Most URLs are the grid's
 * image base URL joined directly to a file name, while sponsor screen images join the screen's own
 * image URL and the file name with a slash. The repository is closed after the last grid.
 */
package com.velnevio.mydefaultpname.home;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreen;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenImageSet;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenWidget;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public final class HomeScreenImagePrefetcher extends ConferenceDownloadTask {
	
	
	public HomeScreenImagePrefetcher(Download d, Conference conference) {
		super(d, conference);
	}
	
	
	@Override
	public void execute() {
		HomeScreenGridRepository gridDao = new HomeScreenGridRepository(EventScribeApplication.getInstance());
		
		QueryParams params = new QueryParams();
		// The conference field comes from the ConferenceDownloadTask base, so only grids of this
		// task's conference are prefetched.
		params.addEquals("appEventID", conference.getEventId());
		
		
		List<HomeScreenGrid> grids = gridDao.query2(params);
		for (HomeScreenGrid grid : grids) {
			for (HomeScreenWidget widget : grid.getWidgetsCollection()) {
				// The widget type picks between the two names, so an iconView fetches only its
				// icon name and an imageView only its image name.
				if ("iconView".equals(widget.getType()) && StringUtils.hasText(widget.getIconName())) {
					// No separator is inserted, so a base URL of "x/" and a name of "a.png" give
					// "x/a.png".
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getIconName());
				}
				else if ("imageView".equals(widget.getType()) && StringUtils.hasText(widget.getImageName())) {
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getImageName());
				}
				
				// Background, per-icon and hero images are checked on every widget whatever its
				// type, and empty names are skipped.
				if (StringUtils.hasText(widget.getBgImage())) {
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getBgImage());
				}
				
				for (HomeScreenIcon icon : widget.getIconCollection()) {
					if (StringUtils.hasText(icon.getIconName())) {
						downloadImageWithOptions(grid.getImageBaseUrl() + icon.getIconName());
					}
				}
								
				if (StringUtils.hasText(widget.getHeroImage1())) {
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getHeroImage1());
				}
				
				if (StringUtils.hasText(widget.getHeroImage2())) {
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getHeroImage2());
				}
				
				if (StringUtils.hasText(widget.getHeroImage3())) {
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getHeroImage3());
				}
				
				// heroImage widgets fetch both their landscape and their portrait image.
				if ("heroImage".equals(widget.getType())) {
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getLandImage());
					downloadImageWithOptions(grid.getImageBaseUrl() + widget.getPortImage());
				}

				if ("adView".equals(widget.getType())) {
					for (AdView adView : widget.getAdViewCollection()) {
						if (StringUtils.hasText(adView.getImageName())) {
							downloadImageWithOptions(grid.getImageBaseUrl() + adView.getImageName());
						}
					}
				}
				
				if (widget.getScreen() != null) {
					SponsorScreen screen = widget.getScreen();
					for (SponsorScreenWidget widgets : screen.getWidgetsCollection()) {
						for (SponsorScreenImageSet set : widgets.getImageSet()) {
							// Sponsor images use the screen's own URL with a '/' added, not the
							// grid base URL.
							downloadImageWithOptions(screen.getImageUrl() + '/' + set.getPortImage());
							downloadImageWithOptions(screen.getImageUrl() + '/' + set.getLandImage());
						}
					}
				}
			}
			
			// Both the banner holder and its list are null-checked before the loop.
			if (grid.getStickyBanners() != null && grid.getStickyBanners().getBanners() != null) {
				for (StickyBanner banner : grid.getStickyBanners().getBanners()) {
					downloadImageWithOptions(grid.getImageBaseUrl() + banner.getPortImage());
					downloadImageWithOptions(grid.getImageBaseUrl() + banner.getLandImage());
				}
			}
		}
		// Runs only after every grid has been walked, so an exception thrown earlier skips the
		// close.
		gridDao.close();
	}

}
