/*
 * Calls refresh on the item's Refreshable only when the config's exMapImage has text and a
 * Refreshable was supplied; if either is missing, it shows a long toast.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.utils.StringUtils;

final class LocateBoothClickListener implements View.OnClickListener {

    final LocateBoothItem menuItem;

    LocateBoothClickListener(LocateBoothItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (StringUtils.hasText(menuItem.appData.getConfig().getExMapImage()) && menuItem.refreshable != null) {
            menuItem.refreshable.refresh();
        } else {
            Toast.makeText(v.getContext(), "This feature unavailable for this conference.", Toast.LENGTH_LONG).show();
        }
    }

}
