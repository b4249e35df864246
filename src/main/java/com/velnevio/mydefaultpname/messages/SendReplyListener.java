/*
 * Send-button handler for MessageView's reply dialog. On click it reads the text in the EditText
 * at that moment and passes it, together with the owning MessageView, to MessageView.sendReply.
 */
package com.velnevio.mydefaultpname.messages;

import android.content.DialogInterface;
import android.widget.EditText;

final class SendReplyListener implements DialogInterface.OnClickListener {

	final MessageView messageView;
	final EditText replyInput;
	
	SendReplyListener(MessageView messageView, EditText replyInput) {
		this.messageView = messageView;
		this.replyInput = replyInput;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MessageView.sendReply(messageView, replyInput.getText().toString());
	}
	
}
