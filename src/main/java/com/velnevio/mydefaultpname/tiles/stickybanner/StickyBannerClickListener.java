/*
 * Click handler for a shown sticky banner: when the banner has a web link it reports the tap and
 * opens the link through Navigator, using the external route when the banner is flagged as an
 * external link.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.account.AccountTemplate;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class StickyBannerClickListener implements View.OnClickListener {
	final StickyBannerRenderer renderer;
	final StickyBanner banner;
	final ImageView imageView;
	StickyBannerClickListener(StickyBannerRenderer renderer, StickyBanner banner, ImageView imageView) {
		this.renderer = renderer;
		this.banner = banner;
		this.imageView = imageView;
	}
	
	@Override
	public final void onClick(View v) {
		if (StringUtils.hasText(banner.getWebLink())) {

			// Banners without a positive server id are not reported, matching the view reporting
			// in StickyBannerRenderer.
			if (banner.getId() > 0) {
				renderer.tracker.reportStickyBannerTapped(banner);
			}

			if (banner.isExternalLink()) {
				// In both branches the link is passed through AccountTemplate with the renderer's
				// account details before it is opened.
				Navigator.openExternalUrl(imageView.getContext(),
						new AccountTemplate(renderer.accountDetails, banner.getWebLink()).build());
			} else {
				Navigator.openUrl(imageView.getContext(), new AccountTemplate(
						renderer.accountDetails, banner.getWebLink()).build());
			}
		}
	}
}
