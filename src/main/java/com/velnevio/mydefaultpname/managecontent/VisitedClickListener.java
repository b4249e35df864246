package com.velnevio.mydefaultpname.managecontent;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.listable.ListItem;

/**
 * Changes the visited icon and updates the item's visited status when
 * the visited icon is clicked.
 * 
 */
final class VisitedClickListener implements View.OnClickListener {
	
	ListItem i = null;
	final ContentExpandableAdapter adapter;
	
	public VisitedClickListener(ContentExpandableAdapter con, ListItem item) {
		adapter = con;
		i = item;
	}
	
    @Override
    public final void onClick(View v) {
    	if(i.isVisited() ){

			adapter.imageLoader.displayImage((ImageView) v,
		    				"drawable://2130837932");

    	} else {

			adapter.imageLoader.displayImage((ImageView) v, 
		    				"drawable://2130837934");

    	}
    	i.toggleVisited();
    }
}
