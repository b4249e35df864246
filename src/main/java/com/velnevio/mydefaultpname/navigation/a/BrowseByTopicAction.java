/*
 * Menu action for the topic child of the browse posters menu. When given an activity, it calls
 * Navigator.browsePosters rather than listPosters, with the fixed code 20 and false.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BrowseByTopicAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem menu;
   
   
   BrowseByTopicAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      //browse posters by topic
      Navigator.browsePosters(activity, 20, false);
   }
   
   
}
