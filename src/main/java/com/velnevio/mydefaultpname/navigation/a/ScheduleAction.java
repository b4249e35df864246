/*
 * Stateless menu action that, given an activity, opens the my-schedule screen through
 * Navigator.openMySchedule.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class ScheduleAction implements ActivityAttachable {
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openMySchedule(activity);
   }
   
}
