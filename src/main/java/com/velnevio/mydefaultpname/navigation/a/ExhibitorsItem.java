package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.config.ConfigInfo;

/**
 * {@link NavigationItem} that opens the event's exhibitor hub. The caller adds
 * it only when the event has exhibitors and an exhibitor hub.
 */
public final class ExhibitorsItem extends NavigationItem {
   
   private ConfigInfo config = null;
   
   
   /**
    * Constructor
    * @param title the title of this action
    * @param config the config info for this event
    */
   public ExhibitorsItem(final String title, final ConfigInfo config) {
      super(title);
      this.config = config;
      setAction(new ExhibitorsAction(this));
   }
   
   
}
