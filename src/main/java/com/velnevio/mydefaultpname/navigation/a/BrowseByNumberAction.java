/*
 * Menu action for the poster number child of the browse posters menu. When given an activity, it
 * calls Navigator.listPosters with the fixed code 2 and null for both remaining arguments.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BrowseByNumberAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem menu;
   
   
   BrowseByNumberAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      //browse posters by poster number
      Navigator.listPosters(activity, 2, null, null);
   }
   
   
}
