/*
 * Menu action for the browse-posters menu: attaching an activity calls Navigator.listPosters with
 * it, the fixed value 4 and two nulls, differing from the bookmarked action only in that value.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class PosterPresentersBrowseAction implements ActivityAttachable {
   
   final BrowsePostersMenuItem	menu;
   
   
   PosterPresentersBrowseAction(final BrowsePostersMenuItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      //browse posters by poster presenters
      Navigator.listPosters(activity, 4, null, null);
   }
   
   
}
