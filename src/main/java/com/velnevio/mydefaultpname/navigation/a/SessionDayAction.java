/*
 * Menu action that starts SessionDayMenuActivity from the attached activity with an explicit
 * intent and no extras; EducationItem adds it only when the event offers search by date.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;
import android.content.Intent;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.sessions.SessionDayMenuActivity;

final class SessionDayAction implements ActivityAttachable {
   
   final EducationItem menu;
   
   
   SessionDayAction(final EducationItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      activity.startActivity(new Intent(activity, SessionDayMenuActivity.class));
   }
   
   
}
