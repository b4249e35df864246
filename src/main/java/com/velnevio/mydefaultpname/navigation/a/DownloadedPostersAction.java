/*
 * Menu action for the downloaded child of the browse posters menu. When given an activity, it
 * calls Navigator.listPosters with the fixed code 6 and null for both remaining arguments.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class DownloadedPostersAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem	menu;
   
   
   DownloadedPostersAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.listPosters(activity, 6, null, null);
   }
   
   
}
