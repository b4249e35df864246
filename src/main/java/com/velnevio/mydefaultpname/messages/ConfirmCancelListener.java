package com.velnevio.mydefaultpname.messages;

import android.content.DialogInterface;

/**
 * Listener for the cancel confirmation dialog of SendMessageActivity.
 *
 * Discards the message and leaves the screen.
 */
final class ConfirmCancelListener implements DialogInterface.OnClickListener {

	/** Reference to the hosting Activity. */
	final SendMessageActivity activity;

	/**
	 * Instantiates a new cancel confirming listener.
	 *
	 * @param activity the SendMessageActivity instance
	 */
	ConfirmCancelListener(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SendMessageActivity.discardMessage(activity);
	}

}
