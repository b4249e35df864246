/*
 * Stateless menu action that, once given an activity, starts the my-schedule search screen through
 * MyScheduleSearchActivity.start.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.meeting.MyScheduleSearchActivity;
import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

final class MyScheduleSearchAction implements ActivityAttachable {
   
   @Override
   public final void attachActivity(Activity activity) {
      MyScheduleSearchActivity.start(activity);
   }
   
   
}
