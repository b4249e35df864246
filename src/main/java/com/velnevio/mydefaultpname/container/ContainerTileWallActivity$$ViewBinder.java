/*
 * Wires ContainerTileWallActivity's @Bind fields to views through Butter Knife. bind looks up each
 * required id, failing with the quoted field name if the view is missing, and casts it to the
 * field's type. unbind clears the same three fields.
 */
package com.velnevio.mydefaultpname.container;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnevio.apic2016.R;

public class ContainerTileWallActivity$$ViewBinder<T extends ContainerTileWallActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.brickwall, "field 'brickwall'");
    target.brickwall = (TableLayout) finder.castView(view, R.id.brickwall, "field 'brickwall'");
    view = (View) finder.findRequiredView(source, R.id.full_view, "field 'fullView'");
    target.fullView = view;
    view = (View) finder.findRequiredView(source, R.id.brickwall_scroller, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.brickwall_scroller, "field 'scrollView'");
  }

  /**
   * Dropping the references lets the views be collected once the activity no longer uses them.
   */
  @Override public void unbind(T target) {
    target.brickwall = null;
    target.fullView = null;
    target.scrollView = null;
  }
}
