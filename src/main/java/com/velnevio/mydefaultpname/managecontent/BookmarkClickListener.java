package com.velnevio.mydefaultpname.managecontent;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.listable.ListItem;

/**
 * Changes the bookmark icon and updates the item's bookmark status when
 * the bookmark icon is clicked.
 * 
 */
final class BookmarkClickListener implements View.OnClickListener {

	ListItem i = null;
	final ContentExpandableAdapter adapter;
	
	public BookmarkClickListener(ContentExpandableAdapter con, ListItem item) {
		adapter = con;
		i = item;
	}
	
    @Override
    public final void onClick(View v) {
    	if(i.isBookmarked()){

			adapter.imageLoader.displayImage((ImageView) v,
			    		"drawable://2130837711");

    	} else {

			adapter.imageLoader.displayImage((ImageView) v, 
			    		"drawable://2130837712");

    	}
    	i.toggleBookmark();
    }
}
