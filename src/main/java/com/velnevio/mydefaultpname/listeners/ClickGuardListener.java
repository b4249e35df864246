/*
 * Gates a click on a case-insensitive substring test: when both value and keyword have text and
 * value does not contain keyword, a toast is shown and the delegate is skipped.
 */
package com.velnevio.mydefaultpname.listeners;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/** Shows an error instead of passing the click to the delegate when the value lacks the keyword. */
public final class ClickGuardListener implements View.OnClickListener {
	private final String value;
	private final String keyword;
	private final View.OnClickListener delegate;
	private final String errorMessage;
	
	public ClickGuardListener(String keyword, String value, String errorMessage, View.OnClickListener clickListener) {
		this.value = value;
		this.keyword = keyword;
		this.errorMessage = errorMessage;
		this.delegate = clickListener;
	}
	
	
	@Override
	public void onClick(View v) {
		// If either string is missing or empty the check is skipped and the click always reaches
		// the delegate.
		if (StringUtils.hasText(value) && StringUtils.hasText(keyword)) {

			// Both sides are lower-cased, so a value of "Gold Member" with keyword "gold" passes.
			if (!value.toLowerCase().contains(keyword.toLowerCase())) {
				
				if (StringUtils.hasText(errorMessage)) {
					ToastUtils.showToast(v.getContext(), errorMessage);
				} else {
					// Falls back to the app's access-level message when no custom message was
					// given.
					ToastUtils.showToast(v.getContext(), v.getContext().getString(R.string.access_level_error_message));
				}

				return;
			}
		}
		
		
		this.delegate.onClick(v);
	}

}
