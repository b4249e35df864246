package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} that opens the settings.
 * Configures the {@link #setAction(ActivityAttachable)} to {@link SettingsAction}.
 *
 */
public final class SettingsItem extends NavigationItem {
   
   private static ActivityAttachable action6;
   
   // initialize the static variables
   static {
      action6 = new SettingsAction();
   }
   
   
   /**
    * Sets the {@link #setAction(ActivityAttachable)} to {@link #action6}.
    * @see			NavigationItem#setAction(ActivityAttachable)
    */
   public SettingsItem(final String title) {
      super(title);
      setAction(action6);
   }
   
   
}
