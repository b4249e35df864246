/*
 * Negative-button handler for the delete-downloads prompt. It does nothing, so the click only
 * closes the dialog, as AlertDialog buttons do after any click.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

	final SearchItemClickListener listener;

	DeleteCancelListener(SearchItemClickListener listener) {
		this.listener = listener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {}

}
