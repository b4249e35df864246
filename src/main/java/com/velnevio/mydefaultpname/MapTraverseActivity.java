/*
 * Reads the current event's maps from the database once in onCreate and shows one at a time in a
 * single ImageView, keeping the index across recreation through the saved state. onResume shows
 * the map at currentIndex, and the menu's left and right items step that index and refresh their
 * own visibility, enabled state and icon. Each map first loads unscaled through
 * MapImageRetryListener; access$3000 reloads one scaled to a given width and height with
 * MapImageLoadListener.
 */
package com.velnevio.mydefaultpname;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.maps.MapDao;
import com.velnevio.mydefaultpname.maps.MapData;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Shows the event maps one at a time, zoomable, with previous and next in the
 * action bar.
 */
public class MapTraverseActivity extends BaseActivity {

	ImageView mapImage = null;
	View loadingView = null;
	/** Size a map is reloaded at after it ran out of memory: the screen size. */
	int mapWidth;
	int mapHeight;

	private List<MapData> maps = null;
	private int currentIndex = 0;
	private Menu menu = null;
	private Drawable rightIcon = null;
	private ImageOptions fullOptions = null;
	private ImageOptions scaledOptions = null;

	/**
	 * Reloads a map at the given size (used by {@link MapImageRetryListener}).
	 */
	static void access$3000(MapTraverseActivity activity, ImageView view, String imageUri, int width, int height) {
		// Setting the view's layout to width by height gives the EXACTLY scale type of
		// scaledOptions the box to decode the image into.
		view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
		activity.imageLoader.displayImageWithOptionsAndListener(view, imageUri, activity.scaledOptions,
				new MapImageLoadListener(activity));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_display);

		MapDao mapDao = new MapDao(getApplicationContext());
		QueryParams params = new QueryParams();
		params.addEquals("appEventID", getConference().getEventId());
		// The list is read only here; if it is empty, onResume hides the spinner and no map is
		// shown.
		maps = mapDao.query2(params);
		mapDao.close();

		if (savedInstanceState != null) {
			// The restored index goes straight to maps.get in onResume, so it must stay below
			// maps.size().
			currentIndex = savedInstanceState.getInt("currentIndexState", 0);
		}

		mapWidth = getResources().getDisplayMetrics().widthPixels;
		mapHeight = getResources().getDisplayMetrics().heightPixels;
		// Full options keep the image at its own size; scaled options fit it to the view and clear
		// the old bitmap before loading.
		fullOptions = new ImageOptionsBuilder().cacheOnDisk().imageScaleType(ImageScaleType.NONE).build();
		scaledOptions = new ImageOptionsBuilder().cacheOnDisk().resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		mapImage = (ImageView) findViewById(R.id.newsImage);
		loadingView = findViewById(R.id.progBar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (maps.size() > 0) {
			showMapAt(currentIndex);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the map at the index of the list.
	 */
	private void showMapAt(int i) {
		// On the first resume the menu may not exist yet; onCreateOptionsMenu then applies the
		// same state itself.
		if (menu != null) {
			updateMenuState(i);
		}
		setTitle(maps.get(i).getLabel());
		// An attacher kept in the view's tag from an earlier map is cleaned up before the next
		// image loads into the same view.
		if (mapImage.getTag() != null) {
			((uk.co.senab.photoview.PhotoViewAttacher) mapImage.getTag()).cleanup();
		}
		imageLoader.displayImageWithOptionsAndListener(mapImage, maps.get(i).getUrl(), fullOptions,
				new MapImageRetryListener(this));
	}

	private void updateMenuState(int i) {
		menu.findItem(R.id.left_traverse).setVisible(i > 0);
		// Example with 3 maps: at index 2, left is visible and right is disabled with no icon; at
		// index 0, left is hidden and right is enabled.
		boolean hasNext = i < maps.size() - 1;
		menu.findItem(R.id.right_traverse).setEnabled(hasNext);
		menu.findItem(R.id.right_traverse).setIcon(hasNext ? rightIcon : null);
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(18, getConference());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean b = super.onCreateOptionsMenu(menu);
		this.menu = menu;
		// The icon is saved once so updateMenuState can remove it and later put it back.
		rightIcon = menu.findItem(R.id.right_traverse).getIcon();
		updateMenuState(currentIndex);
		return b;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.left_traverse) {
			if (currentIndex > 0) {
				showMapAt(--currentIndex);
			}
			return true;
		} else if (item.getItemId() == R.id.right_traverse) {
			if (currentIndex < maps.size() - 1) {
				showMapAt(++currentIndex);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentIndexState", currentIndex);
	}
}
