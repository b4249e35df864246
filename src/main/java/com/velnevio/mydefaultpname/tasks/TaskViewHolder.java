/*
 * Caches the nine child views of one task_list_row, so TaskListAdapter can rebind a recycled row
 * without repeating its findViewById lookups.
 */
package com.velnevio.mydefaultpname.tasks;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TaskViewHolder {
	public ImageView logo;
	public TextView titleText;
	public ImageView isNewFlag;

	public ImageView completedFlag;

	public TextView pointsText;
	public TextView pointsLabel;
	public RelativeLayout pointsCompletedHolder;
	public RelativeLayout pointsHolder;
	public TextView pointsCompletedTV;
}
