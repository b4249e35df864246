/*
 * Text watcher that sets a TextView to the attendee_profile_text colour once the watched text is
 * non-empty. Its before and after callbacks do nothing.
 */
package com.velnevio.mydefaultpname.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public final class TextColorWatcher implements TextWatcher {

	private TextView textView = null;
	
	public TextColorWatcher(TextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only non-empty text triggers the colour change, and clearing the text does not restore
		// any earlier colour.
		if (s!=null && s.length()>0) {
			textView.setTextColor(textView.getContext().getResources().getColor(R.color.attendee_profile_text));
		}

	}

	@Override
	public final void afterTextChanged(Editable s) {
		
	}

}
