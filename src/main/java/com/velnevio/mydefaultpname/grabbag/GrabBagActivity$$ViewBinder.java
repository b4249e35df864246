/*
 * Copies three views from a layout source into a GrabBagActivity's fields by resource id, and
 * clears those fields again on unbind.
 */
package com.velnevio.mydefaultpname.grabbag;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnevio.apic2016.R;

public class GrabBagActivity$$ViewBinder<T extends GrabBagActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent, so all three ids must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tiled_wall, "field 'tiledWall'");
    target.tiledWall = finder.castView(view, R.id.tiled_wall, "field 'tiledWall'");
    view = finder.findRequiredView(source, R.id.full_view, "field 'fullView'");
    target.fullView = view;
    view = finder.findRequiredView(source, R.id.tiled_wall_scroller, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.tiled_wall_scroller, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    target.tiledWall = null;
    target.fullView = null;
    target.scrollView = null;
  }
}
