package com.velnevio.mydefaultpname.messages;

import android.content.DialogInterface;

/**
 * Listener for the dialog from submitting a Message.
 *
 * Holds reference to the hosting Activity so that it can finish.
 */
final class SendMessageFinishListener implements DialogInterface.OnClickListener {
	
	/** Reference to the hosting Activity. */
	final SendMessageActivity activity;
	
	/**
	 * Instantiates a new SendMessageActivity dialog finishing listener.
	 *
	 * @param activity the SendMessageActivity instance
	 */
	SendMessageFinishListener(SendMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.messageInput.setText("");
		activity.finish();
	}
	
}
