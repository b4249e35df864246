/*
 * Menu action for the app users child of the presenters menu. When given an activity, it asks
 * Navigator to open the app users screen, passing false as the second argument.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class AppUsersAction implements ActivityAttachable {
   
   final PresentersMenuItem group;
   
   
   AppUsersAction(final PresentersMenuItem group) {
      this.group = group;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openAppUsers(activity, false);
   }
   
   
}
