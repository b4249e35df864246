/*
 * Menu action, set by ExhibitorsItem, that opens the exhibitor hub by calling
 * Navigator.openEventFinderV2 with the activity it is attached to.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class ExhibitorsAction implements ActivityAttachable {
   
   final ExhibitorsItem menu;
   
   
   ExhibitorsAction(final ExhibitorsItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openEventFinderV2(activity);
   }
   
   
}
