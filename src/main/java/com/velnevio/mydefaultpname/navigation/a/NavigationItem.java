package com.velnevio.mydefaultpname.navigation.a;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.NavigationFragment;
import com.velnevio.mydefaultpname.navigation.NavigationTarget;

import java.util.List;

/**
 * An item to be displayed in the navigation menu. Classes
 * extend this object to represent the items in the menu.
 *
 */
public class NavigationItem {
   
   private String label = null;
   
   /** callback run with the fragment's activity when the item is opened */
   private ActivityAttachable action = null;
   
   private boolean expanded = false;
   
   private NavigationTarget target = null;
   
   private String key = null;
   
   private String title = null;
   
   private boolean hidden;
   /** locked items are not opened */
   private boolean locked = false;
   
   // child items
   private List<NavigationItem> children = null;
   
   
   /**
    * @param		text - title of the menu item.
    */
   public NavigationItem(final String text) {
      this.title = text;
   }
   
   
   /**
    * Associates a set of {@link NavigationItem}s to this NavigationItem. Set
    * by constructors for this class's sub-classes.
    * @param		children - the list of {@link NavigationItem}s.
    */
   protected final void setChildren(final List<NavigationItem> children) {
      this.children = children;
   }
   
   
   protected final void setAction(final ActivityAttachable action) {
      this.action = action;
   }
   
   
   /**
    * @return	children
    */
   public final List<NavigationItem> getChildren() {
      return children;
   }
   
   
   /**
    * @return	{@link #hidden}
    */
   public final boolean isHidden() {
      return hidden;
   }
   
   
   /**
    * Sets the {@link #hidden} value to {@code true}.
    */
   public final void hide() {
      hidden = true;
   }
   
   
   /**
    * @return		{@link #locked}
    */
   public final boolean isLocked() {
      return locked;
   }
   
   
   /** Sets {@link #locked} to be {@code true}. */
   protected final void lock() {
      locked = true;
   }
   
   
   /** @return	title of the menu item. */
   public final String getTitle() {
      return title;
   }
   
   
   /**
    * Runs the {@link #action} with the fragment's activity unless the item is
    * locked or hidden.
    * @param		navFragment - fragment whose item was clicked
    * @see			ActivityAttachable#attachActivity(android.app.Activity)
    */
   public final void open(final NavigationFragment navFragment) {
      // skip locked or hidden items
      if (!locked && !hidden) {
         action.attachActivity(navFragment.getActivity());
         navFragment.getBaseAdapter();
      }
   }
   
   
}
