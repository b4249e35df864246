/*
 * Menu entry for adding a personal meeting: its title and icon come from resources, and a tap is
 * handled by an AddMeetingClickListener that holds this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class AddMeetingItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.add_meeting);
    }

    @Override public int getIconResId() {
        return R.drawable.user_meeting;
    }

    @Override public View.OnClickListener createClickListener() {
        return new AddMeetingClickListener(this);
    }

}
