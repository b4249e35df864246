/*
 * Click handler for the Cancel button of the reply dialog in MessageView. Its onClick does nothing
 * itself, and the dialog closes as Android dialog buttons normally do.
 */
package com.velnevio.mydefaultpname.messages;

import android.content.DialogInterface;

final class CancelReplyListener implements DialogInterface.OnClickListener {

	final MessageView messageView;
	
	CancelReplyListener(MessageView messageView) {
		this.messageView = messageView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
	
}
