/*
 * Menu action for the browse-by-date child of the browse posters menu. When given an activity, it
 * calls Navigator.browsePosters with the fixed code 21 and false.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BrowseByDateAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem	menu;
   
   
   BrowseByDateAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.browsePosters(activity, 21, false);
   }
   
   
}
