/*
 * Binds the three views that GlanceActivity marks with @Bind, and clears them again on unbind.
 */
package com.velnevio.mydefaultpname.glance;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnevio.apic2016.R;

public class GlanceActivity$$ViewBinder<T extends GlanceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout has no view with that id, so a
    // missing view fails at bind time rather than as a later null; castView then casts to the
    // field type.
    view = finder.findRequiredView(source, R.id.glance_recycler, "field 'glanceRecycler'");
    target.glanceRecycler = finder.castView(view, R.id.glance_recycler, "field 'glanceRecycler'");
    view = finder.findRequiredView(source, R.id.glance_date_recycler, "field 'dateRecycler'");
    target.dateRecycler = finder.castView(view, R.id.glance_date_recycler, "field 'dateRecycler'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.glanceRecycler = null;
    target.dateRecycler = null;
    target.loading = null;
  }
}
