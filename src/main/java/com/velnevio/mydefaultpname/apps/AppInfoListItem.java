/*
 * Adapts one AppInfo event record to the ListableItem interface. The event name becomes a bold
 * HTML title, the event date becomes the subtitle and the album cover becomes the image URL. Every
 * instance reports itself as a clickable header item, whatever type it was built with.
 */
package com.velnevio.mydefaultpname.apps;

import com.velnevio.mydefaultpname.listable.ListableItem;

public final class AppInfoListItem extends ListableItem {

	/* ============================================================================================
	 * Private Members
	 * ============================================================================================
	 */
	private AppInfo appInfo = null;

	/* ============================================================================================
	 * Constructors
	 * ============================================================================================
	 */
	
	public AppInfoListItem(final AppInfo appInfo, final int type) {
		super(type);
		this.appInfo = appInfo;
	}

	/* ============================================================================================
	 * Implementations
	 * ============================================================================================
	 */
	
	@Override
	public final String getTitle() {
		// The name is wrapped in <b> tags, so the caller must render the title as HTML for the
		// bold to show; a null name yields the text "null".
		return "<b>" + appInfo.getEventName() + "</b>";
	}

	@Override
	public final String getSubtitle() {
		return appInfo.getEventDate();
	}
	
	@Override
	public final boolean isHeaderItem() {
		return true;
	}

	@Override
	public final String getImageUrl() {
		return appInfo.getEventAlbumCover();
	}

	@Override
	public final boolean isClickable() {
		return true;
	}
}
