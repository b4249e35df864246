package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} that displays a help screen.
 * Configures the {@link #setAction(ActivityAttachable)}
 * call to the static {@link #action8}.
 *
 */
public final class HelpItem extends NavigationItem {
   
   private static ActivityAttachable action8;
   
   // initialize the static variables
   static {
      action8 = new HelpAction();
   }
   
   
   /**
    * Sets the title for the help item and sets the {@link #action8} to the
    * activity linked by the help item.
    * @see			NavigationItem#setAction(ActivityAttachable)
    * @see			HelpAction
    */
   public HelpItem(final String title) {
      super(title);
      setAction(action8);
   }
   
   
}
