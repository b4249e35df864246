package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/**
 * Specific type of {@link NavigationItem} that allows a user to update
 * data for their current event.
 *
 */
public final class EventUpdateItem extends NavigationItem {
   
   /** holds the conference for this object */
   final Conference conference;
   
   private ActivityAttachable action;
   
   
   /**
    * Sets the title, the {@link #conference} and the {@link EventUpdateAction} for the event update item.
    * @param		title - title of the item
    * @param		conference - the event to update
    */
   public EventUpdateItem(final String title, final Conference conference) {
      super(title);
      this.conference = conference;
      action = new EventUpdateAction(this);
      setAction(action);
   }
   
   
}
