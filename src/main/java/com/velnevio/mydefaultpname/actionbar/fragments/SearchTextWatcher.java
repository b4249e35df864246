/*
 * Refilters the owning list on every text change. It first stores the text in the list's
 * filterText, so later refilters on resume or on a bookmark toggle reuse it. The before and after
 * callbacks do nothing.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	final ESFragmentList list;
	
	SearchTextWatcher(final ESFragmentList list) {
		this.list = list;
	}
			
	@Override
	public final void afterTextChanged(final Editable s) { }

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

	@Override
	public final void onTextChanged(final CharSequence filterText, final int start, final int before, final int count) {
		this.list.filterText = filterText;
		this.list.filter(filterText);
	}
}
