/*
 * Menu action for the track child of the browse posters menu. When given an activity, it calls
 * Navigator.browsePosters rather than listPosters, with the fixed code 11 and false.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BrowseByTrackAction  implements ActivityAttachable {
   
   final BrowsePostersMenuItem	menu;
   
   
   BrowseByTrackAction(final BrowsePostersMenuItem	menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      //browse posters by track
      Navigator.browsePosters(activity, 11, false);
   }
   
   
}
