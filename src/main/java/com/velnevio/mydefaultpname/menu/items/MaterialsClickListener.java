/*
 * Listener for the materials item. A click passes the presentation's getUrlOther value to
 * Navigator.openUrl, using the tapped view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class MaterialsClickListener implements View.OnClickListener {

    final MaterialsMenuItem menuItem;

    MaterialsClickListener(MaterialsMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openUrl(v.getContext(), menuItem.presentation.getUrlOther());
    }

}
