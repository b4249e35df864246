/*
 * Binds the profile screen's country and state fields, the state placeholder view and the submit
 * button's click handler to an AttendeeProfileActivity. unbind clears those fields again.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevio.apic2016.R;

public class AttendeeProfileActivity$$ViewBinder<T extends AttendeeProfileActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.country_et, "field 'country_et'");
    target.country_et = finder.castView(view, R.id.country_et, "field 'country_et'");

    view = finder.findRequiredView(source, R.id.state_et, "field 'state_et'");
    target.state_et = finder.castView(view, R.id.state_et, "field 'state_et'");

    view = finder.findRequiredView(source, R.id.state_hider, "field 'stateHider'");
    target.stateHider = view;

    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new AttendeeSubmitClickListener(this, target));
  }

  /**
   * Only the three fields are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.country_et = null;
    target.state_et = null;
    target.stateHider = null;
  }
}
