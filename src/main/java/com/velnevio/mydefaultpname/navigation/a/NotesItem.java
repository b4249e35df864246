package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/** Specific type of {@link NavigationItem} that opens the notes */
public final class NotesItem extends NavigationItem {
   
   private ActivityAttachable action7;
   
   
   /**
    * @param title 	title of this action
    */
   public NotesItem(final String title) {
      super(title);
      action7 = new NotesAction(this);
      setAction(action7);
   }
   
   
}
