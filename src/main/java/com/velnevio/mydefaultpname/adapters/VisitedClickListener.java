package com.velnevio.mydefaultpname.adapters;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.listable.ListItem;

/**
 * Listener for when a user clicks on the Visited icon; will swap the icon from one to the other
 * when clicked on.
 */
final class VisitedClickListener implements OnClickListener
{
	final GroupedListAdapter adapter;
	ListItem item = null;
	public VisitedClickListener(GroupedListAdapter _adapter, ListItem rowItem)
	{
		adapter = _adapter;
		item = rowItem;
	}

	@Override
	public void onClick(View view)
	{
		if (item.isVisited())
		{
			adapter.imageLoader.displayImage((ImageView) view, "drawable://2130837932");
		}
		else
		{
			adapter.imageLoader.displayImage((ImageView) view, "drawable://2130837934");
		}
		item.toggleVisited();
	}
}
