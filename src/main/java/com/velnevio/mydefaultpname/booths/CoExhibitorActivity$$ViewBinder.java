/*
 * Connects the activity's four @Bind fields to views found by id in the given source, and clears
 * them on unbind. findRequiredView fails when an id is missing, and castView converts the found
 * view to the field's type; the quoted field names only label those errors.
 */
package com.velnevio.mydefaultpname.booths;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevio.apic2016.R;

public class CoExhibitorActivity$$ViewBinder<T extends CoExhibitorActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.booth_logo_iv, "field 'logo'");
    target.logo = finder.castView(view, R.id.booth_logo_iv, "field 'logo'");

    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name_tv, "field 'companyName'");

    view = finder.findRequiredView(source, R.id.booth_number_tv, "field 'boothNumber'");
    target.boothNumber = finder.castView(view, R.id.booth_number_tv, "field 'boothNumber'");

    view = finder.findRequiredView(source, android.R.id.list, "field 'coExhibitors'");
    target.coExhibitors = finder.castView(view, android.R.id.list, "field 'coExhibitors'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.logo = null;
    target.companyName = null;
    target.boothNumber = null;
    target.coExhibitors = null;
  }
}
