/*
 * On any check-state change, checked or unchecked, sets the TextView given at construction to the
 * attendee_profile_text resource colour.
 */
package com.velnevio.mydefaultpname.account;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public final class CheckBoxColorListener implements CompoundButton.OnCheckedChangeListener {

	private TextView textView = null;
	
	public CheckBoxColorListener(TextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		textView.setTextColor(textView.getContext().getResources().getColor(R.color.attendee_profile_text));
	}
	
}
