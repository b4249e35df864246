/*
 * Handles taps on child rows of the content list by looking up the tapped item's group type and
 * data object in the activity's rows and rowChildren. Only when the shared swipe detector reports
 * a swipe does it open a yes/no dialog, whose yes button hands the item to a
 * DeleteConfirmListener.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.listeners.SwipeDetector;

/**
 * Asks for confirmation before deleting a downloaded item when the swipe
 * detector reports a swipe on its row.
 * 
 */
final class ChildClickListener implements ExpandableListView.OnChildClickListener {

	final SearchContentActivity activity;
	final SwipeDetector detector;
	final ContentExpandableAdapter adapter;
	
	ChildClickListener(SearchContentActivity a, SwipeDetector sd, ContentExpandableAdapter ce) {
		
		activity = a;
		detector = sd;
		adapter = ce;
		
	}
	
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		// pos holds the group's type code, which DeleteConfirmListener switches on: 3 is treated
		// as poster data and 1 as presentation data.
		int pos = activity.rows.get(groupPosition).getType();
		Object object = 
				activity.rowChildren.get
			(activity.rows.get(groupPosition)).get(childPosition);

		// A plain tap without a swipe does nothing here.
		if(detector.swipeDetected()) {
			AlertDialog confirmDialog = new AlertDialog.Builder(activity).create();
			confirmDialog.setTitle(activity.getString(R.string.delete_content_confirmation));
			// The dialog cannot be cancelled, so it closes only through its yes or no button.
			confirmDialog.setCancelable(false);
			confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.yes), new DeleteConfirmListener(this, pos, object, groupPosition, childPosition));
			confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.no), new CancelClickListener(this));
			confirmDialog.setIcon(android.R.drawable.ic_dialog_alert);
			confirmDialog.show();
		}
		
		// Returning false leaves the click unconsumed, so the list's default child-click handling
		// still runs.
		return false;
	}
}
