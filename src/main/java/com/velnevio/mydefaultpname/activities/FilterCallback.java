package com.velnevio.mydefaultpname.activities;

/**
 * Receives the next filter chosen in a drill-down filter list.
 */
public interface FilterCallback {

	void onFilterSelected(FilterOption filter);
}
