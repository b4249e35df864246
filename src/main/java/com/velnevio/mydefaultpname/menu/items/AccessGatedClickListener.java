/*
 * Click handler that opens a presentation's slides only when the account passes the access check
 * against the app config, and otherwise shows a long toast with the slide access message.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.AppUtils;

/**
 * Checks that the user meets the access level before opening the schedule.
 *
 */
final class AccessGatedClickListener implements View.OnClickListener {
    /**
     * The menu item whose appData and presentation are read on every click.
     */
    final ViewUpdatedSlidesMenuItem holder;

    AccessGatedClickListener(ViewUpdatedSlidesMenuItem holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Account and config are fetched through appData on each click, so a change to either
        // after the listener is built is still honoured.
        if (!AppUtils.meetsAccessLevel(holder.appData.getAccount(),
                holder.appData.getConfig())) {
            Toast
                    .makeText(
                            v.getContext(),
                            v.getContext().getResources().getString(R.string.slide_access_level),
                            Toast.LENGTH_LONG).show();
        } else {
            Navigator.openSlides(v.getContext(), holder.presentation, holder.appData, true);
        }
    }
}
