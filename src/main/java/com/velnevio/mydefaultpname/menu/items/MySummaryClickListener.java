/*
 * Builds a summary page address and opens it. The account comes from the item's appData, and its
 * key, event ID and client ID fill the three query parameters of a fixed address, which
 * Navigator.openUrl then opens.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class MySummaryClickListener implements View.OnClickListener {

    final MySummaryMenuItem menuItem;

    MySummaryClickListener(MySummaryMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
         Context context = v.getContext();
         AccountDetails account = menuItem.appData.getAccount();

         // String.format inserts the three values in order, as they are. A null getter result
         // appears as the text "null" in the address.
         Navigator.openUrl(context,
                 String.format(
                         "http://www.notes.example/app/notes/summarylauncher.asp?AccountKey=%s&AccountEventID=%s&AccountClientID=%s",
                         account.getAccountKey(), account.getAccountEventID(), account.getAccountClientID()));
    }

}
