/*
 * Menu action for the HN child of the browse posters menu. When given an activity, it calls
 * Navigator.listPosters with the fixed code 9 and null for both remaining arguments.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BrowseByHNAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem menu;
   
   
   BrowseByHNAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      //browse posters by hn
      Navigator.listPosters(activity, 9, null, null);
   }
   
   
}
