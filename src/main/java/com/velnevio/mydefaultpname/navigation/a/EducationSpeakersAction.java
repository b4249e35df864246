/*
 * Menu action that opens the speaker bios screen through Navigator.openSpeakerBios; EducationItem
 * adds it only when speaker bios are shown.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class EducationSpeakersAction implements ActivityAttachable {
   
   final EducationItem menu;
   
   
   EducationSpeakersAction(final EducationItem menu) {
      this.menu = menu;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openSpeakerBios(activity);
   }
   
   
}
