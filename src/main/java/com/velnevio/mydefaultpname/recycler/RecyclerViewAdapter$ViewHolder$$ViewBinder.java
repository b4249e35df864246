/*
 * Butter Knife binding for RecyclerViewAdapter$ViewHolder. bind looks up each view id inside the
 * row and assigns the view to the matching holder field, and unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor finds this class by its name and calls bind with
 * the item view as the source.
 */
package com.velnevio.mydefaultpname.recycler;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnevio.apic2016.R;

public class RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewAdapter$ViewHolder>
        implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Only the title is required. findRequiredView throws if the row lacks row_title_tv, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.row_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.row_title_tv, "field 'title'");
    // The remaining views use findOptionalView, which returns null when the id is absent. A row
    // layout without them still binds, but those fields can then be null and must be checked
    // before use.
    view = finder.findOptionalView(source, R.id.section_header_tv, null);
    target.sectionHeader = finder.castView(view, R.id.section_header_tv, "field 'sectionHeader'");
    view = finder.findOptionalView(source, R.id.row_icon_iv, null);
    target.icon = finder.castView(view, R.id.row_icon_iv, "field 'icon'");
    view = finder.findOptionalView(source, R.id.row_bookmarked_iv, null);
    target.bookmarked = finder.castView(view, R.id.row_bookmarked_iv, "field 'bookmarked'");
    view = finder.findOptionalView(source, R.id.row_subhead_tv, null);
    target.subhead = finder.castView(view, R.id.row_subhead_tv, "field 'subhead'");
    view = finder.findOptionalView(source, R.id.row_second_subhead_tv, null);
    target.secondSubhead = finder.castView(view, R.id.row_second_subhead_tv, "field 'secondSubhead'");
    view = finder.findOptionalView(source, R.id.row_filesize_tv, null);
    target.filesize = finder.castView(view, R.id.row_filesize_tv, "field 'filesize'");
    view = finder.findOptionalView(source, R.id.row_timestamp_tv, null);
    target.timestamp = finder.castView(view, R.id.row_timestamp_tv, "field 'timestamp'");
    view = finder.findOptionalView(source, R.id.continuable, null);
    target.continuable = finder.castView(view, R.id.continuable, "field 'continuable'");
    view = finder.findOptionalView(source, R.id.position_tv, null);
    target.position = finder.castView(view, R.id.position_tv, "field 'position'");
  }

  /**
   * Nulls every field so the holder keeps no references to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.sectionHeader = null;
    target.icon = null;
    target.bookmarked = null;
    target.subhead = null;
    target.secondSubhead = null;
    target.filesize = null;
    target.timestamp = null;
    target.continuable = null;
    target.position = null;
  }
}
