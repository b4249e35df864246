/*
 * Picks one banner from a StickyBannerGroup by weighted random choice and binds it to an
 * ImageView, setting the image for the current orientation, the opacity, the accessibility label,
 * a click listener and a view report. The static lastBannerId is shared by every instance, so when
 * a group has several banners, consecutive picks avoid repeating the banner shown last, even
 * across renderers.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.j256.ormlite.dao.ForeignCollection;

import java.util.Iterator;
import java.util.Random;

public final class StickyBannerRenderer {

	/**
	 * The id of the banner shown last; it is skipped in the next random pick.
	 */
	private static int lastBannerId = -1;

	private final Context context;
	private ImageLoader imageLoader;
	private String baseUrl;
	final AccountDetails accountDetails;
	final WidgetReportTracker tracker;

	public StickyBannerRenderer(Context context,
			ImageLoader imageLoader, String baseUrl,
			AccountDetails accountDetails,
			WidgetReportTracker tracker) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.accountDetails = accountDetails;
		this.tracker = tracker;
		
		// Guarantees a trailing slash so that show() can append the image path directly.
		if (!baseUrl.endsWith("/")) {
			baseUrl += "/";
		}
		this.baseUrl = baseUrl;
	}

	/**
	 * Show the sticky banner.
	 */
	public final void show(ImageView imageView, StickyBannerGroup stickyBannerGroup, View someView) {
		StickyBanner currentBanner = null;

		ForeignCollection<StickyBanner> banners = stickyBannerGroup.getBannerCollection();

		if (banners != null && banners.size() != 0) {
			// With one banner the loop leaves that banner chosen; lastBannerId is not updated in
			// this branch.
			if (banners.size() == 1) {
				// in this case, don't choose anything fancy
				// choose the first one
				Iterator<StickyBanner> it = banners.iterator();
				while (it.hasNext()) {
					currentBanner = it.next();
				}
			} else {
				float chanceSum = 0f;

				for (StickyBanner sb : banners) {
					if (sb.getId() != lastBannerId) {
						chanceSum += sb.getChanceMult();
					}
				}

				// get random float in range [0, chanceSum)
				float randomInRange = new Random().nextFloat() * (chanceSum - 0f) + 0f;

				// Weighted pick that skips the banner shown last. With weights A=1, B=3, C=1 and C
				// shown last, chanceSum is 4; a draw of 2.5 passes A (running sum 1) and stops at
				// B (sum 4). The null check keeps the first match. If chanceSum is 0, the draw is
				// 0, no running sum exceeds it, and nothing is shown.
				float eachProbRunningSum = 0f;
				for (StickyBanner sb : banners) {
					if (sb.getId() != lastBannerId) {
						eachProbRunningSum += sb.getChanceMult();
						if (randomInRange < eachProbRunningSum && currentBanner == null) {
							currentBanner = sb;
						}
					}
				}

				if (currentBanner != null) {
					lastBannerId = currentBanner.getId();
				}
			}
		}	

		if (currentBanner != null) {
			String imageUrl;
			if (AppUtils.isLandscape(context)) {
				imageUrl = currentBanner.getLandImage();
			} else {
				imageUrl = currentBanner.getPortImage();
			}

			// Only banners with a positive server id are reported.
			if (currentBanner.getId() > 0) {
				tracker.reportStickyBannerViewed(currentBanner);
			}

			imageView.setAlpha(currentBanner.getOpacity());
			imageView.setContentDescription(currentBanner.getAccessibilityLabel());
			imageView.setOnClickListener(new StickyBannerClickListener(this, currentBanner, imageView));
			imageLoader.displayImageWithListener(imageView, baseUrl + imageUrl, new StickyBannerImageListener(this, someView));
		}
	}
}
