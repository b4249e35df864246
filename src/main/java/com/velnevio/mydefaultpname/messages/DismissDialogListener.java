package com.velnevio.mydefaultpname.messages;

import android.content.DialogInterface;

/**
 * Listener for the dialog from submitting a Message.
 *
 * Only dismisses the dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	/** Reference to the hosting Activity. */
	final SendMessageActivity activity;
	
	/**
	 * Instantiates a new SendMessageActivity dialog dismissing listener.
	 *
	 * @param activity the SendMessageActivity instance
	 */
	DismissDialogListener(SendMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
