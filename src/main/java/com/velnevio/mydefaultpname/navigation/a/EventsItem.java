package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * A specific type of {@link NavigationItem} that opens the events screen.
 * This is configured with the {@link EventsAction} activity linker by default.
 *
 */
public final class EventsItem extends NavigationItem {
   
   /** default activity linker */
   private static ActivityAttachable action2;
   
   static {
      action2 = new EventsAction();
   }
   
   
   /**
    * Sets the title for the events item and sets the static {@link #action2}.
    * @param		title - string value for the title of the events item.
    * @see			NavigationItem#setAction(ActivityAttachable)
    * @see			EventsItem#action2
    */
   public EventsItem(final String title) {
      super(title);
      setAction(action2);
   }
   
   
}
