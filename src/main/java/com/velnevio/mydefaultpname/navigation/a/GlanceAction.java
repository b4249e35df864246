/*
 * Menu action that starts GlanceActivity from the attached activity with an explicit intent and no
 * extras; EducationItem adds it only when the schedule at a glance is shown.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;
import android.content.Intent;

import com.velnevio.mydefaultpname.glance.GlanceActivity;
import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

final class GlanceAction implements ActivityAttachable {
   
   final EducationItem menu;
   
   
   GlanceAction(final EducationItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      activity.startActivity(new Intent(activity, GlanceActivity.class));
   }
   
   
}
