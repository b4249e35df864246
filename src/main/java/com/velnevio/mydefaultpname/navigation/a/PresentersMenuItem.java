/*
 * Builds the presenters group of the navigation menu from ConfigInfo. The constructor checks five
 * conditions and adds a child NavigationItem for each one that holds, each bound to an action that
 * keeps a reference to this group. Most labels come from numbered fields of the parsed labels
 * record, while the who's who label comes from its own config getter. The children are handed to
 * setChildren in the order the checks run.
 */
package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** {@link NavigationItem} for displaying the presenters in the system */
public final class PresentersMenuItem extends NavigationItem {
   
   private ConfigInfo config = null;
   
   
   /**
    * Constructor
    * @param title the title of this action
    * @param config app config info
    */
   public PresentersMenuItem(final String title, final ConfigInfo    config) {
      super(title);
      lock();
      this.config = config;
      final StringRecord   labels   = new StringRecord(this.config.getLabels());
      // The capacity of 5 equals the number of possible children. If no condition holds, the group
      // gets an empty list rather than null.
      final List<NavigationItem>   listOfItems = new ArrayList<NavigationItem>(5);
      
      //speaker bios
      if (this.config.showSpeakerBios() && this.config.hasPresentations()) {
         final NavigationItem speakers = new NavigationItem(labels.getField(3));
         speakers.setAction(new SpeakerBiosAction(this));
         listOfItems.add(speakers);
      }
      
      //poster presenters
      if (this.config.showPosterPresenters() && this.config.hasPosters()) {
         final NavigationItem poster_presenters = new NavigationItem(labels.getField(4));
         poster_presenters.setAction(new PosterPresentersAction(this));
         listOfItems.add(poster_presenters);
      }
      
      //app users
      if (this.config.hasAppUsers()) {
         final NavigationItem app_users = new NavigationItem(labels.getField(5));
         app_users.setAction(new AppUsersAction(this));
         listOfItems.add(app_users);
      }
      
      //attendees
      if (this.config.hasAttendees()) {
         NavigationItem attendees = new NavigationItem(labels.getField(16));
         attendees.setAction(new AttendeesAction(this));
         listOfItems.add(attendees);
      }
      
      //whos who
      if (StringUtils.isYes(this.config.getWhosWhoMode())) {
         final NavigationItem whos_who = new NavigationItem(this.config.getWhosWhoLabel());
         whos_who.setAction(new WhosWhoAction(this));
         listOfItems.add(whos_who);
      }
      
      super.setChildren(listOfItems);
   }
   
}
