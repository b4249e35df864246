/*
 * Lets the config's noExHub flag choose the screen: when it is true, openEventFinder runs;
 * otherwise openEventFinderV2 runs.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ExpoHallClickListener implements View.OnClickListener {

    final ExpoHallItem menuItem;

    ExpoHallClickListener(ExpoHallItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (menuItem.appData.getConfig().noExHub()) {
            Navigator.openEventFinder(v.getContext());
        } else {
            Navigator.openEventFinderV2(v.getContext());
        }
    }

}
