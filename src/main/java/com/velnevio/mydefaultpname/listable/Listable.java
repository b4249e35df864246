package com.velnevio.mydefaultpname.listable;

/**
 * A row of a sorted list. The sort code picks the header, title and subhead shown.
 */
public interface Listable {
	public String getHeader(int sortCode);
	public String getTitle(int sortCode);
	public String getSubhead(int sortCode);
	public boolean hasSubhead(int sortCode);
	public String getFilesize();
	public boolean hasFilesize();
	public String getIconURL();
	public boolean hasIcon();
	public int getIconVisibility();
	public boolean isClickable();
	public boolean isBookmarked();
	public boolean hasBookmark();
	public void toggleBookmark(boolean bookmark);
	public boolean continuable();
	public boolean hasTimestamp();
	public String getTimestamp();
}
