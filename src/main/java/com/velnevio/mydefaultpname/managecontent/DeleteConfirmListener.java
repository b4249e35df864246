/*
 * Runs when the user confirms a deletion. Based on the group type, it removes the item's
 * downloaded files, subtracts the item's file size from the matching byte total on the activity,
 * and refreshes that group's title. It then drops the child from rowChildren and invalidates the
 * adapter so the list redraws. All activity state is reached through the ChildClickListener it was
 * given.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.content.DialogInterface;
import android.text.format.Formatter;

import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterListItem;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationListItem;

/**
 * Deletes downloads, their size from the overall statistics totals, and the
 * row from the list of items.
 * 
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final ChildClickListener group;
	/**
	 * groupPosition and childPosition are captured when the dialog opens and are used unchanged
	 * when the user confirms.
	 */
	final int type, groupPosition, childPosition;
	final Object data;
	
	DeleteConfirmListener(ChildClickListener g, int t, Object d, int gP, int cP) {
		
		group = g;
		type = t;
		data = d;
		groupPosition = gP;
		childPosition = cP;

	}
	
	@Override
	public final void onClick
	(DialogInterface dialog, int which) {

		switch(type){
		
		case 3:
			(new PosterListItem((PosterData) data, group.activity.conference, 0)).deleteDownloads();
			// For example, a posterBytes total of 5,000,000 minus a 1,200,000-byte file leaves
			// 3,800,000, which the title then shows as a short size string.
			group.activity.posterBytes -= ((PosterData) data).getFilesize();
			group.activity.posterRow.setTitle(
					String.format(group.activity.posterTitleFormat, 
							Formatter.formatShortFileSize(
									group.activity,
									group.activity.posterBytes))
					);
			break;
		case 1:
			(new PresentationListItem((PresentationData) data, group.activity.conference, 0)).removeDownloads();

			group.activity.presentationBytes -= ((PresentationData) data).getFilesize();
			group.activity.presentationRow.setTitle(
					String.format(group.activity.presentationTitleFormat, 
							Formatter.formatShortFileSize(
									group.activity,
									group.activity.presentationBytes))
					);
			break;
		}
		
		// This runs for every type, even one matching neither case, so the row is removed even
		// when no files or totals changed.
		group.activity.rowChildren.get(group.activity.rows.get(groupPosition)).remove(childPosition);
		// Invalidating makes the list rebuild from the changed rowChildren.
		group.adapter.notifyDataSetInvalidated();
		
	}	
}
