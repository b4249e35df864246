/*
 * Passes "58" to the UrlCallback supplied through the builder; when no callback was supplied, it
 * opens the event finder instead.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ExhibitorCategoriesClickListener implements View.OnClickListener {

    final ExhibitorCategoriesItem menuItem;

    ExhibitorCategoriesClickListener(ExhibitorCategoriesItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (menuItem.actionListener != null) {
            menuItem.actionListener.onUrlSelected("58");
        } else {
            Navigator.openEventFinder(v.getContext());
        }
    }

}
