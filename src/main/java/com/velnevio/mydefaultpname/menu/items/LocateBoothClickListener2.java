/*
 * Locate-booth listener. When the config's getExMapImage value has text, it calls refresh on the
 * item's refreshable; otherwise a long toast says the feature is unavailable for this conference.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.utils.StringUtils;

final class LocateBoothClickListener2 implements View.OnClickListener {

    final LocateBoothMenuItem menuItem;

    LocateBoothClickListener2(LocateBoothMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (StringUtils.hasText(menuItem.appData.getConfig().getExMapImage())) {
            menuItem.refreshable.refresh();
        } else {
            Toast.makeText(v.getContext(), "This feature unavailable for this conference.", Toast.LENGTH_LONG).show();
        }
    }

}
