package com.velnevio.mydefaultpname.listable;

/**
 * What a list row shows: the row model that the list adapters bind their row views from.
 */
public interface ListItem {

	String getTitle();

	boolean hasPreTitle();

	CharSequence getPreTitle();

	boolean isBookmarkable();

	boolean isBookmarked();

	void toggleBookmark();

	boolean isVisitable();

	boolean isVisited();

	void toggleVisited();

	boolean hasBadges();

	String getFirstBadge();

	String getSecondBadge();

	boolean hasIcon();

	int getIconVisibility();

	String getIconUrl();

	boolean hasExtraInfo();

	String getExtraInfo();

	boolean hasExtraText();

	boolean hasFileSize();

	String getFileSize();

	boolean hasSubhead();

	String getSubhead();

	boolean hasSecondSubhead();

	String getSecondSubhead();

	boolean hasAudio();

	/**
	 * @return the name of the section the row is listed under
	 */
	String getSectionName();
}
