/*
 * Logs out through Navigator; the tapped view's context is cast to Activity, so any other context
 * throws ClassCastException.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.app.Activity;
import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class LogOutClickListener implements View.OnClickListener {

    final LogOutMenuItem menuItem;

    LogOutClickListener(LogOutMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.logout((Activity) v.getContext());
    }

}
