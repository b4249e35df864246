/*
 * Chooses what a screen's header shows. For the event banner type, it uses the app's landscape and
 * portrait pair, or else the container's. For any other type, it draws one banner by weight from
 * the app's banner JSON. Anything that cannot be resolved yields an EmptyBannerView, so callers
 * always get a loader.
 */
package com.velnevio.mydefaultpname.banners;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.container.ContainerInfo;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;
import java.util.Random;

/**
 * Picks the header banner of a screen type (see the {@link BannerData}
 * constants) from the event's banner JSON, or the event banner of the app or
 * container, and gives the loader that shows it.
 */
public final class BannerFactory {

	private final ContainerInfo container;
	private final AppInfo app;
	private final ImageLoader imageLoader;
	private final WidgetReportTracker tracker;

	public BannerFactory(ContainerInfo container, AppInfo app) {
		// Gets its image loader from ImageLoaderFactory and has no tracker, so banners made this
		// way report nothing.
		this(container, app, ImageLoaderFactory.getImageLoader(0), null);
	}

	public BannerFactory(ContainerInfo container, AppInfo app, ImageLoader imageLoader, WidgetReportTracker tracker) {
		this.container = container;
		this.app = app;
		this.imageLoader = imageLoader;
		this.tracker = tracker;
	}

	public BannerImageLoader createBanner(String bannerType) {
		if (BannerData.EVENT_BANNER.equals(bannerType)) {
			// A banner counts as present when its portrait image is set, and the app's takes
			// precedence over the container's. These loaders get no base URL and no tracker.
			if (app != null && StringUtils.hasText(app.getPortBanner())) {
				return new HeaderBannerLoader(new Banner(app.getLandBanner(), app.getPortBanner()), null, imageLoader, null);
			}
			if (container != null && StringUtils.hasText(container.getPortBanner())) {
				return new HeaderBannerLoader(new Banner(container.getLandBanner(), container.getPortBanner()), null, imageLoader, null);
			}
			return new EmptyBannerView();
		}

		if (app == null || !StringUtils.hasText(app.getBannerJson())) {
			return new EmptyBannerView();
		}
		HeaderBannerJson json = HeaderBannerJson.parse(app.getBannerJson());
		HeaderBanners banners = json == null ? null : json.getHeaderBanners(bannerType);
		Banner banner = banners == null ? null : pickBanner(banners.getBanners());
		if (banner == null) {
			return new EmptyBannerView();
		}
		// JSON banner uris are joined to the image base URL with a slash.
		return new HeaderBannerLoader(banner, json.getImageBaseUrl() + "/", imageLoader, tracker);
	}

	/**
	 * Picks one banner at random, weighted by its chance multiplier.
	 */
	private static Banner pickBanner(List<Banner> banners) {
		if (banners == null || banners.isEmpty()) {
			return null;
		}
		float chanceSum = 0f;
		for (Banner b : banners) {
			chanceSum += b.getChanceMultiplier();
		}
		// When the weights sum to zero or less, one banner is chosen uniformly.
		if (chanceSum <= 0f) {
			return banners.get(new Random().nextInt(banners.size()));
		}
		// For example, with multipliers 1 and 3 the sum is 4 and the draw falls in [0, 4). A draw
		// below 1 picks the first banner (25%); anything else picks the second (75%).
		float randomInRange = new Random().nextFloat() * chanceSum;
		float runningSum = 0f;
		for (Banner b : banners) {
			runningSum += b.getChanceMultiplier();
			if (randomInRange < runningSum) {
				return b;
			}
		}
		// Reached only if float rounding lets the draw reach the sum; the last banner is returned.
		return banners.get(banners.size() - 1);
	}
}
