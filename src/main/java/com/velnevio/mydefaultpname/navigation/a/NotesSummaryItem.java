/*
 * Navigation item that carries account details and wires itself to a NotesSummaryAction. When
 * opened, that action reads this item's account to build the summary address, so account must be
 * non-null by then.
 */
package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

public final class NotesSummaryItem extends NavigationItem {
   
   private ActivityAttachable action;
   final AccountDetails account;
   
   
   public NotesSummaryItem(final String title, final AccountDetails account) {
      super(title);
      this.account = account;
      action = new NotesSummaryAction(this);
      setAction(action);
   }
   
   
}
