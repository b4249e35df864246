/*
 * Reacts to a country spinner choice by copying the chosen name into the activity's country field.
 * It then switches the state input to US states, Canadian provinces, or a cleared free-text field
 * shown through stateHider.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;
import android.widget.AdapterView;

final class AttendeeCountrySelectListener implements AdapterView.OnItemSelectedListener {
  final AttendeeProfileActivity activity;

  AttendeeCountrySelectListener(AttendeeProfileActivity activity) {
    	this.activity = activity;
    }

  	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
    long id) {
      // Position 0 is skipped, so the first spinner entry never changes the field; countryNames
      // must be indexed the same way as the spinner entries.
      if(position != 0) {
        activity.country_et.setText(activity.countryNames.get(position));
        if(activity.countryNames.get(position).equals(activity.unitedStatesName)) {
          activity.showUsStates();
        }
         else if (activity.countryNames.get(position).equals(activity.canadaName)) {
          activity.showCanadaStates();
        }
        else {
          activity.state_et.setText("");
          activity.stateHider.setVisibility(View.VISIBLE);
        }
      }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  }
}
