/*
 * Listener for the schedule item. It does not go through Navigator; it calls
 * MyScheduleSearchActivity.start directly with the tapped view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.meeting.MyScheduleSearchActivity;

final class MyScheduleClickListener implements View.OnClickListener {

    final MyScheduleMenuItem menuItem;

    MyScheduleClickListener(MyScheduleMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        MyScheduleSearchActivity.start(v.getContext());
    }

}
