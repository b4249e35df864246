package com.velnevio.mydefaultpname.managecontent;

/**
 * Holds a ContentViewHolder and the group position of the associated data.
 * 
 */
final class ViewHolderTag {
	
	public int position;
	public ContentViewHolder holder;
	
	public ViewHolderTag(ContentViewHolder vh, int  i) {
		position = i;
		holder = vh;
	}
	
}
