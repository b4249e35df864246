/*
 * Loads the container once the storage permission question is settled. On Android 6 to 9 without
 * WRITE_EXTERNAL_STORAGE it asks for the permission first, and either answer leads to
 * startLoading. startLoading runs a ContainerLoadTask and arms a 20-second timeout on a
 * main-looper handler; onDestroy removes the timeout and cancels the task. Package-level helpers
 * read the container and its events, gather image URLs from grid and banner JSON, preload them and
 * check whether they are cached. startApp then opens either the chosen event or the tile wall.
 */
package com.velnevio.mydefaultpname;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.apps.AppLauncher;
import com.velnevio.mydefaultpname.banners.HeaderBannerJson;
import com.velnevio.mydefaultpname.container.ContainerInfo;
import com.velnevio.mydefaultpname.container.ContainerInfoDao;
import com.velnevio.mydefaultpname.container.ContainerTileWallActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenIcon;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.sql.SQLException;
import java.util.List;

/**
 * The first screen of the app: downloads the container (its events), caches
 * the container, event and banner images, then opens the container screens or
 * the event chosen in the container selection.
 */
public class ContainerLoadActivity extends Activity {

	/** After this time the app starts even if images are still loading. */
	private static final long LOAD_TIMEOUT = 20000;

	/**
	 * These are static, so they hold the task and timeout from the latest startLoading call, and
	 * onDestroy cancels whichever ones they hold.
	 */
	static ContainerLoadTask loadTask = null;
	/**
	 * The handler is bound to the main looper, so the timeout runnable runs on the UI thread.
	 */
	static Handler handler = new Handler(Looper.getMainLooper());
	static Runnable timeoutRunnable = null;

	ContainerInfo container = null;
	List<AppInfo> apps = null;
	/**
	 * Set only through onEventBucketFound and passed to the tile wall as "hasBuckets".
	 */
	private boolean hasBuckets = false;
	private ProgressBar progress = null;
	private ImageLoader imageLoader = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		progress = new ProgressBar(this);
		progress.setVisibility(View.INVISIBLE);
		layout.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(layout);

		// created here, on the main thread, before the task uses it
		imageLoader = ImageLoaderFactory.getImageLoader(0);

		// Before Android 10 the image cache on external storage needs the storage permission
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
				&& checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// The answer arrives in onRequestPermissionsResult, where it is matched against
			// ContainerLoadCallback's request code.
			requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
		} else {
			startLoading();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		ContainerLoadCallback callback = new ContainerLoadCallback(this);
		// Other request codes are ignored. An empty result array, as when the request is
		// cancelled, counts as a denial. Only the first result is checked, because only one
		// permission is asked for.
		if (requestCode == callback.getRequestCode()) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				callback.onPermissionGranted();
			} else {
				callback.onPermissionDenied();
			}
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(timeoutRunnable);
		if (loadTask != null) {
			// cancel(true) also interrupts the task's thread if the task is running.
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	static void handlePermissionGranted(ContainerLoadActivity activity) {
		activity.startLoading();
	}

	/** Without the permission the images are cached in internal storage. */
	static void handlePermissionDenied(ContainerLoadActivity activity) {
		activity.startLoading();
	}

	private void startLoading() {
		loadTask = new ContainerLoadTask(this);
		timeoutRunnable = new ContainerLoadCancelRunnable(this);
		// The timeout is armed before the task starts, so the cancel runnable fires after
		// LOAD_TIMEOUT ms unless onDestroy removes it.
		handler.postDelayed(timeoutRunnable, LOAD_TIMEOUT);
		loadTask.execute();
	}

	ContainerInfo loadContainer() throws SQLException {
		ContainerInfoDao dao = new ContainerInfoDao(this);
		ContainerInfo info = dao.getContainerInfo();
		dao.close();
		return info;
	}

	List<AppInfo> loadApps() {
		AccountInfoDao dao = new AccountInfoDao(this);
		// The events come back in their "ordering" column order.
		List<AppInfo> list = dao.query2(new QueryParams().orderBy("ordering"));
		dao.close();
		return list;
	}

	/**
	 * Opens the event passed in by the container selection, otherwise the
	 * container's tile wall, which leads on to the event list or buckets.
	 */
	void startApp() {
		String eventId = getIntent().getStringExtra("containerEventIdExtra");
		// Without the extra, which ContainerSelectActivity sets, the app opens the container's
		// tile wall.
		if (eventId != null) {
			new AppLauncher(this, new AccountInfoDao(this), eventId).launchEvent();
		} else {
			Intent intent = new Intent(this, ContainerTileWallActivity.class);
			intent.putExtra("hasBuckets", hasBuckets);
			startActivity(intent);
		}
		// The activity finishes in both branches, so Back does not return to the loading screen.
		finish();
	}

	void onLoadError() {
		finish();
	}

	/** Called from the load task's thread. */
	void showProgress() {
		// The change is posted to the progress view because views may only be changed on the UI
		// thread.
		progress.post(new ContainerLoadProgressRunnable(progress));
	}

	static void onEventBucketFound(ContainerLoadActivity activity) {
		activity.hasBuckets = true;
	}

	/**
	 * Adds the images of the tiles of a container grid JSON.
	 */
	static void collectImagesFromJson(ContainerLoadActivity activity, List<String> images, String json) {
		HomeScreenGrid grid;
		try {
			// Malformed JSON adds nothing. Gson returns null for a null JSON string, and the null
			// check below handles that.
			grid = new Gson().fromJson(json, HomeScreenGrid.class);
		} catch (JsonSyntaxException e) {
			return;
		}
		if (grid == null || grid.getWidgets() == null) {
			return;
		}
		// Every name is joined to the grid's base URL with "/"; for example, base "img" and name
		// "a.png" give "img/a.png".
		String base = grid.getImageBaseUrl() + "/";
		for (HomeScreenWidget widget : grid.getWidgets()) {
			addImage(images, base, widget.getIconName());
			addImage(images, base, widget.getImageName());
			addImage(images, base, widget.getBgImage());
			addImage(images, base, widget.getHeroImage1());
			addImage(images, base, widget.getHeroImage2());
			addImage(images, base, widget.getHeroImage3());
			addImage(images, base, widget.getLandImage());
			addImage(images, base, widget.getPortImage());
			if (widget.getIcons() != null) {
				for (HomeScreenIcon icon : widget.getIcons()) {
					addImage(images, base, icon.getIconName());
				}
			}
			if (widget.getAds() != null) {
				for (AdView ad : widget.getAds()) {
					addImage(images, base, ad.getImageName());
				}
			}
		}
	}

	private static void addImage(List<String> images, String base, String name) {
		// Missing or blank names are skipped, so the list holds only complete URLs.
		if (StringUtils.hasText(name)) {
			images.add(base + name);
		}
	}

	static void collectBannerImages(List<String> images, String bannerJson) {
		try {
			// A parse error or a null result leaves the list unchanged.
			HeaderBannerJson banners = HeaderBannerJson.parse(bannerJson);
			if (banners != null) {
				images.addAll(banners.getAllBannerUris());
			}
		} catch (JsonSyntaxException e) {
			// no banner images to cache
		}
	}

	static void cacheImage(ContainerLoadActivity activity, String url, ImageOptions options) {
		if (StringUtils.hasText(url)) {
			// Each preload reports to its own ContainerLoadImageListener for this activity. Blank
			// URLs never start a load.
			activity.imageLoader.preloadWithOptionsAndListener(url, options, new ContainerLoadImageListener(activity));
		}
	}

	static boolean allImagesCached(List<String> images) {
		// This is the same loader index, 0, that onCreate uses, so the check looks at the cache
		// those preloads fill.
		ImageLoader loader = ImageLoaderFactory.getImageLoader(0);
		for (String url : images) {
			// Blank URLs do not count as missing, so an empty list counts as fully cached.
			if (StringUtils.hasText(url) && !loader.isCached(url)) {
				return false;
			}
		}
		return true;
	}
}
