/*
 * Menu action for the title child of the browse posters menu, which is always present. When given
 * an activity, it calls Navigator.listPosters with code 1 and two nulls.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BrowseByTitleAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem menu;
   
   
   BrowseByTitleAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      //browse posters by title
      Navigator.listPosters(activity, 1, null, null);
   }
   
   
}
