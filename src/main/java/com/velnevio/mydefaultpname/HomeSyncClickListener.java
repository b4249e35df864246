/*
 * Click listener that passes the clicked view on to the activity's synchData method.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class HomeSyncClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeSyncClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onClick(View v) {
        this.activity.synchData(v);
    }
}
