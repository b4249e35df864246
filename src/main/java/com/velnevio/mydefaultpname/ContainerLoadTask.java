package com.velnevio.mydefaultpname;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.utils.ContainerIdHolder;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class ContainerLoadTask extends AsyncTask {
	private final int resultSuccess = 0;
	private final int resultSelect = 1;
	private final int resultError = 2;

	final ContainerLoadActivity activity;

	ContainerLoadTask(ContainerLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadAll();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer res = (Integer) result;
		if (!isCancelled()) {
			// Stop the pending timeout
			ContainerLoadActivity.handler.removeCallbacks(ContainerLoadActivity.timeoutRunnable);

			if (res == resultSuccess) {
				activity.startApp();
			}
			// Container must be selected first
			else if (res == resultSelect) {
				Intent i = new Intent(activity, ContainerSelectActivity.class);
				activity.startActivity(i);

				activity.finish();
			} else {
				Toast.makeText(
						activity,
						"Server could not be reached.  Please check your internet connection by going to a web page with your web browser.  If it is working please restart the app.",
						Toast.LENGTH_LONG).show();
				activity.onLoadError();
			}
		}
	}

	private Integer loadAll() {
		// When connected, download the container and its events
		if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
			new HttpUtils(activity.getApplicationContext(), null);
			HttpUtils.checkContainer(ContainerIdHolder.CONTAINER_ID);
		}

		int result = resultError;

		try {
			result = prepareContent();
		} catch (SQLException e) {
			result = resultError;
		}

		return result;

	}

	/**
	 * Will fetch all the pictures and various other image based resources we
	 * will need.
	 * 
	 * @return resultSuccess when done, resultSelect when a container must be
	 *         chosen, resultError when no container record exists
	 */
	private int prepareContent() throws SQLException {
		// Find out which container we think we're on
		activity.container = activity.loadContainer();

		// No valid container database record
		if (activity.container == null) {
			return resultError;
		}
		// Container selection if no container event was passed in
		else if (StringUtils
				.hasText( activity.container.getContainers() )
				&& activity.getIntent().getStringExtra(
						"containerEventIdExtra") == null) {
			return resultSelect;
		}

		ImageOptions options = new ImageOptionsBuilder().cacheOnDisk()
				.imageScaleType(ImageScaleType.NONE).handler(ContainerLoadActivity.handler).build();

		List<String> imagesToCache = new ArrayList<>();

		// Load the json, then assemble all of the image assets for both
		// container and sub-apps
		if (StringUtils.hasText( activity.container.getJson() )) {
			ContainerLoadActivity.collectImagesFromJson(activity, imagesToCache, activity.container.getJson());
		}
		// Use the json for testing if this is set
		if (StringUtils.hasText( activity
				.container.getJsonTesting() )) {
			ContainerLoadActivity.collectImagesFromJson(activity, imagesToCache,
					activity.container.getJsonTesting());
		}
		// Download all of the container specific banner urls
		imagesToCache.add(activity.container.getLandBanner());
		imagesToCache.add(activity.container.getPortBanner());

		// Cache all the application specific images
		activity.apps = activity.loadApps();
		for (AppInfo a : activity.apps) {
			if (StringUtils.hasText( a.getEventBucket() ) && !"Other Events".equals( a.getEventBucket() )) {
				ContainerLoadActivity.onEventBucketFound(activity);
			}
			
			// URLs
			imagesToCache.add(a.getEventAlbumCover());
			imagesToCache.add(a.getLandBanner());
			imagesToCache.add(a.getPortBanner());
			imagesToCache.add(a.getLandSponsorSplash());
			imagesToCache.add(a.getPortSponsorSplash());
			imagesToCache.add(a.getLandMenu());
			imagesToCache.add(a.getPortMenu());
			imagesToCache.add(a.getLandSplash());
			imagesToCache.add(a.getPortSplash());

			if (StringUtils.hasText( a.getBannerJson() )) {
				ContainerLoadActivity.collectBannerImages(imagesToCache,
						a.getBannerJson());
			}
		}

		// Download each of the images
		for (String imageUrl : imagesToCache) {
			ContainerLoadActivity.cacheImage(activity, imageUrl, options);
		}

		activity.showProgress();

		// Cache all the images until complete, as long as we aren't cancelled
		while (!ContainerLoadActivity.allImagesCached(imagesToCache) && !isCancelled()) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// Do nothing
			}
		}

		return resultSuccess;
	}
}
