package com.velnevio.mydefaultpname.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Layout manager of a grid with a fixed number of rows that scrolls in both
 * directions (the "At a Glance" schedule grid).
 */
public class FixedGridLayoutManager extends RecyclerView.LayoutManager {

	/** Number of rows of the grid. */
	private int spanCount = 1;

	public void setSpanCount(int count) {
		spanCount = count;
	}
}
