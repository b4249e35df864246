/*
 * Click listener that opens the event website URL from the HomeActivity's config info, read at
 * click time so the current config is used.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class EventWebsiteClickListener implements View.OnClickListener {
    final HomeActivity activity;

    EventWebsiteClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onClick(View v) {
        Navigator.openUrl(this.activity, this.activity.getConfigInfo().getEventWebsite());
    }
}
