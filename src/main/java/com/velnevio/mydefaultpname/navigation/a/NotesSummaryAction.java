/*
 * Menu action that opens the notes summary launcher page for the item's account through
 * Navigator.openUrl.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class NotesSummaryAction implements ActivityAttachable {
   
   final NotesSummaryItem item;
   
   
   NotesSummaryAction(final NotesSummaryItem item) {
      this.item = item;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      // The account values are read each time the action runs and filled in as three query
      // parameters. For example, key K, event 7 and client 3 give the launcher address followed by
      // ?AccountKey=K&AccountEventID=7&AccountClientID=3.
      Navigator.openUrl(
            activity,
            String.format(
                  "%s?AccountKey=%s&AccountEventID=%s&AccountClientID=%s",
                  "https://www.notes-host.example/app/notes/summarylauncher.asp",
                  item.account.getAccountKey(),
                  item.account.getAccountEventID(),
                  item.account.getAccountClientID()));
   }
   
   
}
