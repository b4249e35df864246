/*
 * Builds the browse-posters group of the navigation menu from the event's ConfigInfo. The
 * constructor creates one child NavigationItem for each enabled way of browsing, and wires each
 * child to its own action object that holds a reference back to this group. Child labels come
 * either from ConfigInfo getters or from numbered fields of the StringRecord parsed from
 * getLabels. Children appear in the order the checks run, and setChildren is called once at the
 * end with the finished list.
 */
package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class BrowsePostersMenuItem extends NavigationItem {
   
   private ConfigInfo config = null;
   
   
   /**
    * Constructor
    * @param title the title of this action
    * @param config the config info for this event
    */
   public BrowsePostersMenuItem(final String title, final ConfigInfo config) {
      super(title);
      lock();
      this.config = config;
      // The labels are parsed once and shared by the date, topic, presenters and HN children,
      // which read fields 35, 34, 17 and 33.
      final StringRecord   labels   = new StringRecord(this.config.getLabels());
      // The capacity of 11 matches the eleven possible children, so the list never has to grow
      // even when every flag is on.
      final List<NavigationItem> listOfItems = new ArrayList<NavigationItem>(11);
      
      NavigationItem poster;
      
      //browse posters by date
      if (this.config.showBrowsebyDateTime()) {
         poster = new NavigationItem(labels.getField(35));
         poster.setAction(new BrowseByDateAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by day
      if (this.config.showBrowseByPosterDay()) {
         poster = new NavigationItem(this.config.getLabelBrowseByPosterDay());
         poster.setAction(new BrowseByDayAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by track
      if (this.config.showPosterTracks()) {
         poster = new NavigationItem(this.config.getLabelPosterTrack());
         poster.setAction(new BrowseByTrackAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by topic
      if (this.config.showBrowsebyTopic()) {
         poster = new NavigationItem(labels.getField(34));
         poster.setAction(new BrowseByTopicAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by number
      if (this.config.showBrowseByPosterNumber()) {
         poster = new NavigationItem(this.config.getLabelBrowseByPosterNumber());
         poster.setAction(new BrowseByNumberAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by title
      poster = new NavigationItem(this.config.getLabelPosterTitle());
      poster.setAction(new BrowseByTitleAction(this));
      listOfItems.add(poster);
      
      //browse posters by poster presenters
      if (this.config.showPosterPresenters()) {
         poster = new NavigationItem(labels.getField(17));
         poster.setAction(new PosterPresentersBrowseAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by favorites
      if (this.config.showPosterFavs()) {
         poster = new NavigationItem(this.config.getLabelPosterBookmarked());
         poster.setAction(new BookmarkedAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by downloaded
      if (this.config.showDownloadedPosters() && StringUtils.isYes(this.config.getShowPosterImages())) {
         poster = new NavigationItem(this.config.getLabelPosterDwonloaded());
         poster.setAction(new DownloadedPostersAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by session
      if (StringUtils.isYes(this.config.getShowPosterSessions())) {
         poster = new NavigationItem(this.config.getLabelBrowseByPosterSession());
         poster.setAction(new BrowseBySessionAction(this));
         listOfItems.add(poster);
      }
      
      //browse posters by HN
      if (this.config.showPosterHN()) {
         poster = new NavigationItem(labels.getField(33));
         poster.setAction(new BrowseByHNAction(this));
         listOfItems.add(poster);
      }
      
      setChildren(listOfItems);
   }
}
