/*
 * Holds a list position together with that row's RowViews.
 */
package com.velnevio.mydefaultpname.adapters;

final class RowTag {
	public RowTag(RowViews rv, int pos) {
		position = pos;
		this.rv = rv;
	}
	
	public int position = 0;
	
	public RowViews rv = null;
}
