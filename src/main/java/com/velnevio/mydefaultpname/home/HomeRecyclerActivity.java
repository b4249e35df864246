package com.velnevio.mydefaultpname.home;

import android.os.Bundle;
import android.widget.TableLayout;

/**
 * The event's tile home screen (home screen version 2) under its recycler name: the same
 * "Brickwall" grid as {@link BrickWallActivity}, drawn again by {@link HomeRecyclerResetTask}
 * when a new grid has been downloaded.
 */
public class HomeRecyclerActivity extends BrickWallActivity {
	TableLayout tileWall;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tileWall = brickwall;
	}

	/**
	 * Lays out the tiles of the event's home screen grid.
	 */
	void populateTileWall() {
		populateBrickWall();
	}

	/**
	 * A new home screen grid was downloaded.
	 */
	@Override
	public void onEvent(GridRefreshEvent event) {
		runOnUiThread(new HomeRecyclerResetTask(this));
	}
}
