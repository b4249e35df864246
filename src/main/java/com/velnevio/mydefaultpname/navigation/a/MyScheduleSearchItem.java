package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} that opens the search in the
 * user's schedule. Configures the {@link #setAction(ActivityAttachable)}
 * to {@link #action5}.
 *
 */
public final class MyScheduleSearchItem extends NavigationItem {
   
   /** search item activity linker */
   private static ActivityAttachable action5;
   
   static {
      action5 = new MyScheduleSearchAction();
   }
   
   
   /**
    * Sets the title for the search item and sets the {@link #action5} to the
    * activity linked by the navigation item.
    * @param		title - title of the search item
    * @see			NavigationItem#setAction(ActivityAttachable)
    * @see			MyScheduleSearchItem#action5
    */
   public MyScheduleSearchItem(final String title) {
      super(title);
      setAction(action5);
   }
   
   
}
