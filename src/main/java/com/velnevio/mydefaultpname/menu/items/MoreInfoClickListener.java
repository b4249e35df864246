/*
 * Listener for the more-info item; each click calls Navigator.openMoreInfo with the context of the
 * tapped view.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class MoreInfoClickListener implements View.OnClickListener {

    final MoreInfoMenuItem menuItem;

    MoreInfoClickListener(MoreInfoMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openMoreInfo(v.getContext());
    }

}
