/*
 * Opens the poster's handout URL when the poster has a handout. Otherwise it posts a KeyValuePair
 * to the default EventBus, pairing the handout title with the no-handout message, for whichever
 * subscriber handles that event type.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.holders.KeyValuePair;
import com.velnevio.mydefaultpname.navigation.Navigator;

import de.greenrobot.event.EventBus;

final class PosterHandoutClickListener implements View.OnClickListener {

    final PosterHandoutMenuItem menuItem;

    PosterHandoutClickListener(PosterHandoutMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {

        if (menuItem.poster.hasHandout()) {
            Navigator.openUrl(v.getContext(), menuItem.poster.getHandout());
        } else {
            // The pair holds resolved resource strings rather than resource IDs, so subscribers
            // receive text that is already localised.
            EventBus.getDefault().post(new KeyValuePair(v.getResources().getString(R.string.handout), v.getResources().getString(R.string.no_handout)));
        }
    }

}
