/*
 * Shows one grab-bag tile grid inside a scrollable table, chosen by the widget id passed in the
 * launching intent. onCreate sets the layout and calls loadGrid, which reads the stored grid and
 * hands it to TileGridBuilder to paint and lay out. When a GrabBagWidgetEvent arrives, onEvent
 * queues GrabBagRefreshRunnable, which clears the table and reruns loadGrid if the id matches.
 * Scroll position survives recreation as an int array under "scrollState".
 */
package com.velnevio.mydefaultpname.grabbag;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.Bind;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.grabbag.events.GrabBagWidgetEvent;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenGridRepository;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.velnevio.mydefaultpname.tiles.TileFactory;
import com.velnevio.mydefaultpname.tiles.TileGridBuilder;
import com.velnevio.mydefaultpname.tiles.WidgetClickListenerFactory;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;

public class GrabBagActivity extends BaseActivity {
    @Bind(R.id.tiled_wall_scroller) ScrollView scrollView;
    @Bind(R.id.tiled_wall) TableLayout tiledWall;
    @Bind(R.id.full_view) View fullView;
    private TileGridBuilder tileWallManager = null;
    /**
     * Read from the intent in onCreate and compared against incoming events by
     * GrabBagRefreshRunnable; null if the extra is missing.
     */
    String grabBagWidgetId = null;
    private WidgetReportTracker reportTracker = null;

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);

        reportTracker = getTracker();

        setContentLayout(R.layout.grabbag);

        // loadGrid paints the grid's own background into fullView, so the window background is
        // cleared.
        getWindow().setBackgroundDrawable(null);
        
        grabBagWidgetId = getIntent().getStringExtra("grabBagWidgetIdExtra");

        loadGrid(grabBagWidgetId);
    }

    /**
     * Takes the first stored grid of type "GrabBag" for the current event and this widget id; the
     * repository is closed before the grid is used. If none is stored, a download is requested and
     * the table stays empty. scrollView, fullView and tiledWall must already be set, since
     * TileGridBuilder uses them.
     */
    void loadGrid(String grabBagWidgetId) {
    	HomeScreenGridRepository tileRepository = new HomeScreenGridRepository(getApplicationContext());
        QueryParams queryParams = new QueryParams();
        queryParams.addEquals("appEventID", getConference().getEventId());
        queryParams.addEquals("gridType", "GrabBag");
    	queryParams.addEquals("grabBagWidgetId", grabBagWidgetId);
    	HomeScreenGrid tileGrid = (HomeScreenGrid)tileRepository.queryFirst(queryParams);
        tileRepository.close();

        if (tileGrid == null) {
        	Navigator.requestDownload(getConference().getEventId(), 23);
        } else {

	        tileWallManager = new TileGridBuilder(this, tileGrid, this.scrollView, this.reportTracker);
        	tileWallManager.paintBackground(fullView);

        	tileWallManager.layoutWidgets(tiledWall, getConference(),
	                new WidgetClickListenerFactory(
	                        getAccountDetails().getAccountAccessLevel(),
	                        new TileFactory(this, new MenuActionHandler(getConference()), getAccountDetails(), reportTracker)
	                )
	        );

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("scrollState", scrollView.getScrollY());
        
        // This x/y pair under "scrollState" is what onRestoreInstanceState reads back.
        int[] coord = {scrollView.getScrollX(), scrollView.getScrollY()};
        outState.putIntArray("scrollState", coord);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int[] coord = savedInstanceState.getIntArray("scrollState");
        
        if (coord != null) {
            // Posted so the scroll runs later on the UI thread's queue, once the restored content
            // is laid out; a missing array skips it.
            scrollView.post(new ScrollRestoreRunnable(this, coord));
        }
    }

    @Override
    protected final void setupActionBar() {
        actionBarMenu = MenuFactory.createMenu(7, getConference());
        setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, reportTracker).createBanner("Home"));
    }

    /**
     * Events may arrive on the posting thread, so the refresh is moved to the UI thread, where
     * views may be changed.
     */
    public void onEvent(GrabBagWidgetEvent event) {
        runOnUiThread(new GrabBagRefreshRunnable(this, event));
    }
}
