/*
 * Listener created for an AtAGlanceItem. Each click opens section 3 through Navigator.openSection,
 * using the view's context and null for both trailing arguments.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ExhibitorMenuClickListener implements View.OnClickListener {

    final AtAGlanceItem menuItem;

    ExhibitorMenuClickListener(AtAGlanceItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openSection(v.getContext(), 3, null, null);
    }
}
