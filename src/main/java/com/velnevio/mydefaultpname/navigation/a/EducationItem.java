package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.config.ConfigInfo;

import java.util.ArrayList;
import java.util.List;

/** {@link NavigationItem} for browsing the presentations of the event */
public final class EducationItem extends NavigationItem {
   
   private ConfigInfo config = null;
   
   
   /**
    * Constructor
    * @param title the title of this action
    * @param config the config info for this event
    */
   public EducationItem(final String title, final ConfigInfo config) {
      super(title);
      lock();
      this.config = config;
      final List<NavigationItem> listOfItems = new ArrayList<NavigationItem>(8);
      
      NavigationItem presentation;
      
      //schedule at a glance
      if (this.config.showAAGlance()) {
         presentation = new NavigationItem(this.config.getLabelScheduleAtAGlance());
         presentation.setAction(new GlanceAction(this));
         listOfItems.add(presentation);
      }
      
      //browse presentations by day
      if (this.config.hasSearchByDate()) {
         presentation = new NavigationItem(this.config.getLabelSearchByDay());
         presentation.setAction(new SessionDayAction(this));
         listOfItems.add(presentation);
      }
      
      //browse presentations by time
      presentation = new NavigationItem(this.config.getLabelSearchByTime());
      presentation.setAction(new EducationAction(this, 11));
      listOfItems.add(presentation);
      
      //browse presentations by speaker
      if (this.config.showSpeakerBios()) {
         presentation = new NavigationItem(this.config.getLabelSearchBySpeaker());
         presentation.setAction(new EducationSpeakersAction(this));
         listOfItems.add(presentation);
      }
      
      //browse presentations by track
      if (this.config.showTracks()) {
         presentation = new NavigationItem(this.config.getLabelSearchByTrack());
         presentation.setAction(new EducationAction(this, 3));
         listOfItems.add(presentation);
      }
      
      //browse presentations by title
      presentation = new NavigationItem(this.config.getLabelPresentationTitles());
      presentation.setAction(new EducationAction(this, 1));
      listOfItems.add(presentation);
      
      //browse presentations by course
      if (this.config.showCourses()) {
         presentation = new NavigationItem(this.config.getLabelSearchByCourse());
         presentation.setAction(new EducationAction(this, 5));
         listOfItems.add(presentation);
      }
      
      //browse presentations by number
      if (this.config.showBrowseByPresentationNumber()) {
         presentation = new NavigationItem(this.config.getLabelBrowseByPresentationNumber());
         presentation.setAction(new EducationAction(this, 2));
         listOfItems.add(presentation);
      }
      
      super.setChildren(listOfItems);
   }
   
}
