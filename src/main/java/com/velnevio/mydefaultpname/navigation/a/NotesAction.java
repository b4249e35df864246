/*
 * Menu action tied to a NotesItem. When given an activity, it opens the notes screen through
 * Navigator.openNotes with no further arguments.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class NotesAction implements ActivityAttachable {
   
   final NotesItem item;
   
   
   NotesAction(final NotesItem item) {
      this.item = item;
   }
   
   
   @Override
   public final void attachActivity(Activity activity) {
      Navigator.openNotes(activity);
   }
   
   
}
