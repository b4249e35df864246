/*
 * Shows the event's tile home screen. On create it reads the grid whose event id matches the
 * current conference and whose type is the brick wall type, then hands it to TileGridBuilder for
 * the background and tiles, and to StickyBannerRenderer for the banner. The activity is registered
 * on the default EventBus only between onStart and onStop, so a GridRefreshEvent can only rebuild
 * the screen while it is visible. The scroll position is saved as an x, y pair and put back after
 * a restore.
 */
package com.velnevio.mydefaultpname.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.velnevio.mydefaultpname.tiles.TileFactory;
import com.velnevio.mydefaultpname.tiles.TileGridBuilder;
import com.velnevio.mydefaultpname.tiles.WidgetClickListenerFactory;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerRenderer;

import de.greenrobot.event.EventBus;

/**
 * The event's home screen (home screen version 2): the "Brickwall" grid of
 * tiles, with the grid's sticky banner at the bottom. It is drawn again when a new grid has been downloaded.
 */
public class BrickWallActivity extends BaseActivity {
	/**
	 * Package-private so HomeRecyclerActivity can reach the same table, which it copies into its
	 * own field after onCreate.
	 */
	TableLayout brickwall;
	ScrollView scrollView;
	private View fullView;
	private WidgetReportTracker reportTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tracker is fetched before populateBrickWall, because the grid builder, tile factory
		// and sticky banner all receive it.
		reportTracker = getTracker();

		setContentLayout(R.layout.grabbag);
		// With no window background, only the backgrounds drawn by the layout and by
		// paintBackground on the full view show behind the tiles.
		getWindow().setBackgroundDrawable(null);

		fullView = findViewById(R.id.full_view);
		scrollView = (ScrollView) findViewById(R.id.tiled_wall_scroller);
		brickwall = (TableLayout) findViewById(R.id.tiled_wall);

		// Runs after the three views are found; the grid builder, the layout of the tiles and the
		// banner all use them.
		populateBrickWall();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with the unregister in onStop; with default EventBus delivery, onEvent runs on the
		// thread that posted the event.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Lays out the tiles of the event's home screen grid.
	 */
	void populateBrickWall() {
		HomeScreenGridRepository tileRepository = new HomeScreenGridRepository(getApplicationContext());
		QueryParams queryParams = new QueryParams();
		queryParams.addEquals("appEventID", getConference().getEventId());
		queryParams.addEquals("gridType", HomeScreenGrid.BRICKWALL_TYPE);
		// Only the first matching row is used. When no grid is stored, nothing is drawn and the
		// screen stays empty.
		HomeScreenGrid tileGrid = (HomeScreenGrid) tileRepository.queryFirst(queryParams);
		// The repository is closed as soon as the grid is read, so the rest of the method only
		// uses the returned object.
		tileRepository.close();

		if (tileGrid != null) {
			TileGridBuilder tileWallManager = new TileGridBuilder(this, tileGrid, scrollView, reportTracker);
			tileWallManager.paintBackground(fullView);
			tileWallManager.layoutWidgets(brickwall, getConference(),
					new WidgetClickListenerFactory(
							getAccountDetails().getAccountAccessLevel(),
							new TileFactory(this, new MenuActionHandler(getConference()), getAccountDetails(), reportTracker)));
			// The banner is only built when the grid has a sticky banner list; it is given the
			// scroll view and the grid's image base URL.
			if (tileGrid.getStickyBanners() != null) {
				new StickyBannerRenderer(this, imageLoader, tileGrid.getImageBaseUrl(), getAccountDetails(), reportTracker)
						.show((ImageView) findViewById(R.id.sticky_banner), tileGrid.getStickyBanners(), scrollView);
			}
		}
	}

	/**
	 * A new home screen grid was downloaded.
	 */
	public void onEvent(GridRefreshEvent event) {
		// The event may arrive off the main thread, so the rebuild is posted to the UI thread,
		// where views may be changed.
		runOnUiThread(new BrickWallResetTask(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved as a two-element array: index 0 is the horizontal offset, index 1 the vertical
		// one.
		outState.putIntArray("scrollState", new int[] { scrollView.getScrollX(), scrollView.getScrollY() });
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int[] coord = savedInstanceState.getIntArray("scrollState");
		if (coord != null) {
			// Posting queues the task on the scroll view's message queue instead of running it
			// inline inside the restore call.
			scrollView.post(new BrickWallScrollTask(this, coord));
		}
	}

	@Override
	protected final void setupActionBar() {
		// Both actionBarMenu and imageLoader are inherited fields; the banner is created for the
		// "Home" screen with the same tracker as the tiles.
		actionBarMenu = MenuFactory.createMenu(7, getConference());
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, reportTracker).createBanner("Home"));
	}
}
