/*
 * Menu action that, when attached to an activity, opens the presentation list for the search type
 * fixed at construction through Navigator.openSection, with no extra key or value.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

/** Opens the presentation list for one of the {@link EducationItem} search types. */
final class EducationAction implements ActivityAttachable {
   
   final EducationItem menu;
   /**
    * Section code for Navigator.openSection, such as 11 for the by-time list or 3 for tracks.
    */
   private final int searchType;
   
   
   EducationAction(final EducationItem menu, final int searchType) {
      this.menu = menu;
      this.searchType = searchType;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openSection(activity, searchType, null, null);
   }
   
   
}
