/*
 * Passes "56" to the UrlCallback supplied through the builder; when no callback was supplied, it
 * falls back to opening the event finder.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ExhibitorsClickListener implements View.OnClickListener {

    final ExhibitorsItem menuItem;

    ExhibitorsClickListener(ExhibitorsItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (menuItem.actionListener != null) {
            menuItem.actionListener.onUrlSelected("56");
        } else {
            Navigator.openEventFinder(v.getContext());
        }
    }

}
