/*
 * Navigation item that stores the FAQ link and attaches a FaqAction, which reads the link through
 * the package-private faq field when run.
 */
package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;

/** {@link NavigationItem} that opens the event's FAQ. */
public final class FaqItem extends NavigationItem {
   
   private ActivityAttachable action;
   final String faq;
   
   
   public FaqItem(final String title, final String faq) {
      super(title);
      this.faq = faq;
      action = new FaqAction(this);
      setAction(action);
   }
   
   
}
