/*
 * Click listener that calls HomeActivity.gotoMessages with a null argument and ignores the clicked
 * view.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

/** On click listener of view message button. */
final class MessagesClickListener2 implements View.OnClickListener {
    final HomeActivity activity;

    MessagesClickListener2(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onClick(View v) {
        this.activity.gotoMessages(null);
    }
}
