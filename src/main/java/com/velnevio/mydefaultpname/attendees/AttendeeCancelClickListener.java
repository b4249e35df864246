/*
 * Forwards a click on the cancel control to the profile activity's cancel method, passing the
 * clicked view along.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;

/**
 * Cancel changes.
 */
final class AttendeeCancelClickListener implements View.OnClickListener {
    final AttendeeProfileActivity activity;

    AttendeeCancelClickListener(AttendeeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        activity.cancel(p0);
    }
}
