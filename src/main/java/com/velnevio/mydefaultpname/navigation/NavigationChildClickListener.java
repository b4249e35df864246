/*
 * Handles taps on child rows of the expandable menu list. It takes the group at groupPosition from
 * the fragment's menuItems, reads that group's children, and opens the child at childPosition,
 * handing it the fragment. A tap under a group whose child list is null opens nothing.
 */
package com.velnevio.mydefaultpname.navigation;

import android.view.View;
import android.widget.ExpandableListView;

import com.velnevio.mydefaultpname.navigation.a.NavigationItem;

import java.util.List;

final class NavigationChildClickListener implements ExpandableListView.OnChildClickListener {
   
   final NavigationFragment fragment;
   
   
   NavigationChildClickListener(final NavigationFragment fragment) {
      this.fragment = fragment;
   }
   
   
   /**
    * Always returns true, so the tap counts as handled even when nothing was opened.
    */
   @Override
   public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
      
      // get the group item's list of children
      final List<NavigationItem> listOfChildren = ((NavigationItem) fragment.menuItems.get(groupPosition)).getChildren();
      
      // make sure the children aren't NULL
      if (listOfChildren != null) {
         
         // open the child clicked
         listOfChildren.get(childPosition).open(fragment);
         
      }
      
      // consume
      return true;
      
   }
   
   
}
