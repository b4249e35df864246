/*
 * Click handler that hands the fixed string "62" to the item's action listener when one is set.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class BoothListClickListener implements View.OnClickListener {

    final BoothListMenuItem boothListItem;

    BoothListClickListener(BoothListMenuItem item) {
        boothListItem = item;
    }

    @Override
    public void onClick(View view) {
        // Without an action listener the click opens the event finder screen instead.
        if (boothListItem.actionListener != null) {
            boothListItem.actionListener.onUrlSelected("62");
        }
        else {
            Navigator.openEventFinder(view.getContext());
        }
    }
}
