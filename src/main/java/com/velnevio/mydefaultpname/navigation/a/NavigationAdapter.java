/*
 * Feeds the navigation drawer's expandable list from the caller's list of items, kept by reference
 * rather than copied. Top-level items are the groups and their children the rows, each shown as a
 * TextView with the item's title. Group types split hidden items from the rest so header and row
 * layouts are recycled separately, and list positions double as IDs.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velnevio.apic2016.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the navigation drawer. The groups are the {@link NavigationItem}s;
 * hidden items are shown as section labels, and the children of an item are
 * its {@link NavigationItem#getChildren()}.
 */
public final class NavigationAdapter extends BaseExpandableListAdapter {
   
   private final Activity activity;
   private final ArrayList<NavigationItem> items;
   
   
   public NavigationAdapter(final Activity activity, final ArrayList<NavigationItem> items) {
      this.activity = activity;
      this.items = items;
   }
   
   
   @Override
   public final int getGroupCount() {
      return items.size();
   }
   
   
   @Override
   public final int getChildrenCount(int groupPosition) {
      final List<NavigationItem> children = items.get(groupPosition).getChildren();
      // An item with null children reports zero, so it has no rows to expand; getChild relies on
      // only being asked for positions below this count.
      return children == null ? 0 : children.size();
   }
   
   
   @Override
   public final Object getGroup(int groupPosition) {
      return items.get(groupPosition);
   }
   
   
   @Override
   public final Object getChild(int groupPosition, int childPosition) {
      return items.get(groupPosition).getChildren().get(childPosition);
   }
   
   
   @Override
   public final long getGroupId(int groupPosition) {
      return groupPosition;
   }
   
   
   @Override
   public final long getChildId(int groupPosition, int childPosition) {
      // Unique only within a group: child 1 of group 0 and child 1 of group 2 both get ID 1, and
      // hasStableIds reports the IDs as unstable.
      return childPosition;
   }
   
   
   @Override
   public final boolean hasStableIds() {
      return false;
   }
   
   
   @Override
   public final int getGroupTypeCount() {
      // Must cover the values getGroupType returns, 0 and 1, since the list keeps a separate pool
      // of recycled views per type.
      return 2;
   }
   
   
   /** @return 1 for a section label (hidden item), 0 for an item. */
   @Override
   public final int getGroupType(int groupPosition) {
      return items.get(groupPosition).isHidden() ? 1 : 0;
   }
   
   
   @Override
   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      final NavigationItem item = items.get(groupPosition);
      // A recycled view comes from the pool of the same group type, so it already has the header
      // or row layout this item needs and only its text is reset.
      TextView view = (TextView) convertView;
      if (view == null) {
         view = (TextView) activity.getLayoutInflater().inflate(
               item.isHidden() ? R.layout.list_header_dark : R.layout.menu_list_row, parent, false);
      }
      view.setText(item.getTitle());
      return view;
   }
   
   
   @Override
   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
         ViewGroup parent) {
      TextView view = (TextView) convertView;
      if (view == null) {
         view = (TextView) activity.getLayoutInflater().inflate(R.layout.menu_list_row, parent, false);
      }
      view.setText(((NavigationItem) getChild(groupPosition, childPosition)).getTitle());
      return view;
   }
   
   
   @Override
   public final boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
   
   
}
