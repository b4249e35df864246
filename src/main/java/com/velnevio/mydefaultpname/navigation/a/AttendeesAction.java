/*
 * Menu action for the attendees child of the presenters menu. When given an activity, it calls
 * Navigator.openAttendees with only that activity.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class AttendeesAction implements ActivityAttachable {
   
   final PresentersMenuItem group;
   
   
   AttendeesAction(final PresentersMenuItem group) {
      this.group = group;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openAttendees(activity);
   }
   
   
}
