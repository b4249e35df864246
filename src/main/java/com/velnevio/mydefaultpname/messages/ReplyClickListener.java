/*
 * Click handler for the reply view in MessageView. It forwards the tap to MessageView.reply, which
 * builds and shows the reply dialog.
 */
package com.velnevio.mydefaultpname.messages;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener {

	final MessageView messageView;
	
	
	ReplyClickListener(MessageView messageView2) {
		messageView = messageView2;
	}

	@Override
	public final void onClick(View replyButton) {
		messageView.reply(replyButton);
	}
	
}
