/*
 * Handles a tap on a header banner: reports the tap and opens the banner's link.
 */
package com.velnevio.mydefaultpname.banners;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class HeaderBannerClickListener implements View.OnClickListener {
	final HeaderBannerLoader loader;

	HeaderBannerClickListener(HeaderBannerLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View v) {
		Banner banner = loader.banner;
		// Taps are reported only with a tracker and a positive banner id.
		if (loader.tracker != null && banner.getId() > 0) {
			loader.tracker.reportBannerTapped(banner);
		}
		// External links and in-app links go through different Navigator calls.
		if (banner.isExternalLink()) {
			Navigator.openExternalUrl(v.getContext(), banner.getWebLink());
		} else {
			Navigator.openUrl(v.getContext(), banner.getWebLink());
		}
	}
}
