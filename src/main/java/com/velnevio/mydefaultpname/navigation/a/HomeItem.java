package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} that opens the event's home screen.
 * Configures the {@link #setAction(ActivityAttachable)} to {@link HomeAction}.
 *
 */
public final class HomeItem extends NavigationItem {
   
   private static ActivityAttachable action0;
   
   // initialize the static variables
   static {
      action0 = new HomeAction();
   }
   
   
   /**
    * Sets the {@link #setAction(ActivityAttachable)} to {@link #action0}.
    * @see			NavigationItem#setAction(ActivityAttachable)
    */
   public HomeItem(final String title) {
      super(title);
      setAction(action0);
   }
   
   
}
