package com.velnevio.mydefaultpname.navigation;

import android.view.View;
import android.widget.ExpandableListView;

import com.velnevio.mydefaultpname.navigation.a.NavigationItem;

final class NavigationGroupClickListener implements ExpandableListView.OnGroupClickListener {
   
   final NavigationFragment fragment;
   
   
   NavigationGroupClickListener(final NavigationFragment fragment) {
      this.fragment = fragment;
   }
   
   
   @Override
   public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      
      //this gets the group item as a NavigationItem
      final NavigationItem item = (NavigationItem) fragment.menuItems.get(groupPosition);
      
      // only go ahead open if it isn't locked or hidden
      if (!(item.isLocked() || item.isHidden())) {
         item.open(fragment);
         fragment.getBaseAdapter();
      }
      
      // let the group expand
      return false;
      
   }
   
   
}
