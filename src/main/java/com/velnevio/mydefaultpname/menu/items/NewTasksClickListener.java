/*
 * Sends every click to the item's actionListener as onUrlSelected("76"). There is no fallback
 * branch, so that listener must be set before any click.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

final class NewTasksClickListener implements View.OnClickListener {

    final NewTasksMenuItem menuItem;

    NewTasksClickListener(NewTasksMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        menuItem.actionListener.onUrlSelected("76");
    }

}
