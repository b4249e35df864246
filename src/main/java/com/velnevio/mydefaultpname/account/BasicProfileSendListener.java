/*
 * Click listener that forwards every click, together with the clicked view, to the owning
 * BasicProfileActivity's sendInfo method.
 */
package com.velnevio.mydefaultpname.account;

import android.view.View;

final class BasicProfileSendListener implements View.OnClickListener {
	final BasicProfileActivity activity;

	BasicProfileSendListener(BasicProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        this.activity.sendInfo(v);
    }
	
}
