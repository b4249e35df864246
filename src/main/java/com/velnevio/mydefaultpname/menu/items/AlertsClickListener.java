/*
 * Click handler for the alerts item; every click opens the messages screen from the clicked view's
 * context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class AlertsClickListener implements View.OnClickListener {

    final AlertsMenuItem alertsItem;

    AlertsClickListener(AlertsMenuItem item) {
        alertsItem = item;
    }

    @Override
    public void onClick(View view) {
        Navigator.openMessages(view.getContext());
    }
}
