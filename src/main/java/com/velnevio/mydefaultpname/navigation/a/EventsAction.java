package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Activity linker for {@link EventsItem}; opens the events screen.
 *
 */
final class EventsAction implements ActivityAttachable {
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openEvents(activity);
   }
   
   
}
