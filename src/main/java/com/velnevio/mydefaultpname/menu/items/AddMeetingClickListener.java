/*
 * Starts MeetingActivity with a null meeting id, which makes it begin a new, empty meeting; the
 * view's context is cast to Activity, so a view with any other context throws ClassCastException.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.app.Activity;
import android.view.View;

import com.velnevio.mydefaultpname.meeting.MeetingActivity;

final class AddMeetingClickListener implements View.OnClickListener {

    final AddMeetingItem menuItem;

    AddMeetingClickListener(AddMeetingItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // add mode
        MeetingActivity.launch((Activity) v.getContext(), null);
    }

}
