package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;
import android.widget.Toast;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class EventUpdateAction implements ActivityAttachable {
   
   final EventUpdateItem item;
   
   
   EventUpdateAction(final EventUpdateItem item) {
      this.item = item;
   }
   
   
   /**
    * @param		activity - activity the item was opened from
    */
   @Override
   public final void attachActivity(Activity activity) {
      
      // update the current event
      Navigator.updateEvent(activity.getApplicationContext(), item.conference.getEventId());
      
      // show a toast and start the downloader
      Toast.makeText(activity, "Event Data is being updated in the background.", 1).show();
      Navigator.downloadEvent(activity.getApplicationContext(), item.conference);
      
   }
   
   
}
