package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} which shows a user their schedule.
 * Configures the activity linker by calling {@link #setAction(ActivityAttachable)} to {@link #action3}.
 *
 */
public final class ScheduleItem extends NavigationItem {
   
   /** schedule item activity linker */
   private static ActivityAttachable action3;
   
   static {
      action3 = new ScheduleAction();
   }
   
   
   /**
    * Sets the title for the schedule item and sets the static {@link #action3}.
    * @param		title - string value for the title of the schedule item
    * @see		NavigationItem#setAction(ActivityAttachable)
    * @see		ScheduleItem#action3
    */
   public ScheduleItem(final String title) {
      super(title);
      setAction(action3);
   }
   
   
}
