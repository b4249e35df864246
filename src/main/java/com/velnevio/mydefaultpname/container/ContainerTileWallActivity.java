/*
 * Shows the container's home screen as a tile wall built from JSON held in the first ContainerInfo
 * row. onCreate picks the testing or the regular JSON and passes the parsed HomeScreenGrid to
 * TileGridBuilder, whose tile clicks go through ContainerTileListenerFactory and
 * ContainerTileActionHandler. Without a usable grid the activity leaves for the bucket list or the
 * container search and finishes. The scroll offset is kept across recreation.
 */
package com.velnevio.mydefaultpname.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.Bind;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.ContainerSearchActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.actionbar.menu.ContainerSearchMenu;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tiles.TileGridBuilder;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ContainerTileWallActivity extends BaseActivity {
	@Bind(R.id.brickwall) TableLayout brickwall;
	@Bind(R.id.full_view) View fullView;
	@Bind(R.id.brickwall_scroller) ScrollView scrollView;

	private TileGridBuilder tileBuilder = null;

	private ContainerInfo containerInfo = null;
	private ContainerInfoDao containerInfoDao = null;

	private boolean hasBuckets = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		containerInfoDao = new ContainerInfoDao(this);
		containerInfo =  containerInfoDao.queryFirst(new QueryParams());
		// Decides where exitToSearchOrHome sends the user, and is passed on to the tile listeners.
		this.hasBuckets = getIntent().getBooleanExtra("hasBuckets", false);

		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.container_tile_wall);
		getWindow().setBackgroundDrawable(null);

		Gson gson = new Gson();

		Object importedObj = null;

		try {
			// Testing JSON wins only when it has text and the testing setting is on; with neither
			// JSON present the user is sent away.
			if (StringUtils.hasText(containerInfo.getJsonTesting()) && AppUtils.loadSettingsInfo(getApplicationContext()).isContainerJsonTesting()) {
				importedObj = gson.fromJson(containerInfo.getJsonTesting(), HomeScreenGrid.class);
				showTiles((HomeScreenGrid) importedObj);
			} else if (StringUtils.hasText(containerInfo.getJson())) {
				importedObj = gson.fromJson(containerInfo.getJson(), HomeScreenGrid.class);
				showTiles((HomeScreenGrid) importedObj);
			} else {
				exitToSearchOrHome();
			}
		} catch (JsonSyntaxException jse) {
			ToastUtils.showToast(this, "Invalid json passed: " + jse.getMessage());
			exitToSearchOrHome();
		}
		// Runs on every path, even after exitToSearchOrHome, because finish() does not return from
		// onCreate.
		findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));;
	}

	private void showTiles(HomeScreenGrid obj) {

		HomeScreenGrid homeGrid = obj;
		// Gson yields null for the JSON literal null, so this guards the builder.
		if (homeGrid == null) {
			exitToSearchOrHome();
			return;
		} else {
			tileBuilder = new TileGridBuilder(this, homeGrid, scrollView, null);
			tileBuilder.paintBackground(fullView);
		tileBuilder.layoutWidgets(brickwall,
				getConference(),
				new ContainerTileListenerFactory(this, new ContainerTileActionHandler(), new AccountInfoDao(getApplicationContext()), hasBuckets));
		}
	}

	/**
	 * finish() keeps Back from returning to a wall with no tiles.
	 */
	private void exitToSearchOrHome() {
		if(hasBuckets) {
			Navigator.showBuckets(this);
		} else {
			startActivity(new Intent(this, ContainerSearchActivity.class));
		}
		this.finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("scrollState", scrollView.getScrollY());
		// Saved as [x, y]; onRestoreInstanceState reads this array under the same key.
		outState.putIntArray("scrollState", new int[] { scrollView.getScrollX(), scrollView.getScrollY() });
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		final int[] scrollValues = savedInstanceState.getIntArray("scrollState");
		if (scrollValues != null) {
			// Posting queues the scroll on the view instead of scrolling during the restore call.
			scrollView.post(new ScrollPositionRunnable(this, scrollValues));
		}
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = new ContainerSearchMenu(getConference());
		// The banner uses the application-wide container info, not the row this activity loaded.
		setBanner(new BannerFactory(EventScribeApplication.getContainerInfo(), getAppInfo()).createBanner("Event"));
	}

	public void gotoSettings(View v) {
		// 1 is the settings screen
		Navigator.openSettings(this, 1);
	}
}
