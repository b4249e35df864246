/*
 * Sends the item's booth and conference through ExhibitorInfoSender, then shows a long toast; the
 * toast follows the send call without checking any result.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.booths.ExhibitorInfoSender;

final class ForwardInfoClickListener implements View.OnClickListener {

    final ForwardInfoItem menuItem;

    ForwardInfoClickListener(ForwardInfoItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        ExhibitorInfoSender.send(v.getContext(), menuItem.booth, menuItem.appData);
        Toast.makeText(v.getContext(), "Your information has been forwarded.", Toast.LENGTH_LONG).show();
    }

}
