package com.velnevio.mydefaultpname.adapters;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.listable.ListItem;

/**
 * Listener for when a user clicks on the Bookmark icon; will swap the icon from one to the other
 * when clicked on.
 */
final class BookmarkClickListener implements OnClickListener
{
	final GroupedListAdapter adapter;
	ListItem item = null;
	public BookmarkClickListener(GroupedListAdapter _adapter, ListItem rowItem)
	{
		adapter = _adapter;
		item = rowItem;
	}

	@Override
	public void onClick(View view)
	{
		if (item.isBookmarked())
		{
			adapter.imageLoader.displayImage((ImageView) view, "drawable://2130837711");
		}
		else
		{
			adapter.imageLoader.displayImage((ImageView) view, "drawable://2130837712");
		}
		item.toggleBookmark();
	}
}
