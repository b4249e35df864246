/*
 * Whenever the radio group's selection changes, sets the given TextView to the
 * attendee_profile_text resource colour, no matter which button is checked.
 */
package com.velnevio.mydefaultpname.account;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public final class RadioColorListener implements RadioGroup.OnCheckedChangeListener {

	private TextView textView;
	
	public RadioColorListener(TextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		textView.setTextColor(textView.getContext().getResources().getColor(R.color.attendee_profile_text));
	}
	
}
