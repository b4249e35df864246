/*
 * Positive-button handler for the delete-downloads prompt. It removes the downloaded files of the
 * swiped item's presentation, and the dialog closes after the click.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.DialogInterface;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final SearchItemClickListener listener;
	final MeetingListItem item;
	
	public DeleteConfirmListener2(SearchItemClickListener listener, MeetingListItem item) {
		this.listener = listener;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		item.getPresentation().deleteDownloads();
	}

}
