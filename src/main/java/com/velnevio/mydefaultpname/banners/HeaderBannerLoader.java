package com.velnevio.mydefaultpname.banners;

import android.widget.ImageView;

import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Shows one header banner in the orientation of the screen and opens its link on tap.
 */
final class HeaderBannerLoader implements BannerImageLoader {
	final Banner banner;
	final String baseUrl;
	final ImageLoader imageLoader;
	final WidgetReportTracker tracker;

	/**
	 * @param baseUrl prefix of the banner's image uris, or null if they are full URLs
	 * @param tracker reports views and taps, or null
	 */
	HeaderBannerLoader(Banner banner, String baseUrl, ImageLoader imageLoader, WidgetReportTracker tracker) {
		this.banner = banner;
		this.baseUrl = baseUrl == null ? "" : baseUrl;
		this.imageLoader = imageLoader;
		this.tracker = tracker;
	}

	@Override
	public final void load(ImageView editImg) {
		String uri = AppUtils.isLandscape(editImg.getContext())
				? banner.getLandscapeBannerUri() : banner.getPortraitBannerUri();
		if (!StringUtils.hasText(uri)) {
			return;
		}
		if (tracker != null && banner.getId() > 0) {
			tracker.reportBannerViewed(banner);
		}
		editImg.setContentDescription(banner.getAccessibilityLabel());
		if (StringUtils.hasText(banner.getWebLink())) {
			editImg.setOnClickListener(new HeaderBannerClickListener(this));
		}
		imageLoader.displayImage(editImg, baseUrl + uri);
	}
}
