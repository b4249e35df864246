/*
 * Click handler that sends an information request for the menu item's booth and app data, then
 * shows a long toast to the user.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.booths.ExhibitorInfoSender;

final class RequestInfoClickListener implements View.OnClickListener {

    final RequestInfoItem menuItem;

    RequestInfoClickListener(RequestInfoItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // The booth and app data are read from the menu item at click time, not when the listener
        // is built.
        ExhibitorInfoSender.send(v.getContext(), menuItem.booth, menuItem.appData);
        Toast.makeText(v.getContext(), "Your request for information has been sent.", Toast.LENGTH_LONG).show();
    }

}
