/*
 * Looks up the sponsor screen's ad image, progress bar and root layout by resource id and stores
 * them in the target's fields; unbind later clears those same fields.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevio.apic2016.R;

public class SponsorScreenActivity$$ViewBinder<T extends com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when a required view is missing.
    view = finder.findRequiredView(source, R.id.ad_iv, "field 'ad'");
    target.ad = finder.castView(view, R.id.ad_iv, "field 'ad'");
    view = finder.findRequiredView(source, R.id.ad_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.ad_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the target's view references.
    target.ad = null;
    target.progressBar = null;
    target.rootLayout = null;
  }
}
