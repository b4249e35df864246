package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} that opens the search screen.
 * Configures the {@link #setAction(ActivityAttachable)} to {@link #action4}.
 *
 */
public final class SearchItem extends NavigationItem {
   
   /** search item activity linker */
   private static ActivityAttachable action4;
   
   static {
      action4 = new SearchAction();
   }
   
   
   /**
    * Sets the title for the search item and sets the {@link #action4} to the
    * activity linked by the navigation item.
    * @see NavigationItem#setAction(ActivityAttachable)
    * @see SearchItem#action4
    */
   public SearchItem(final String title) {
      super(title);
      setAction(action4);
   }
   
   
}
