/*
 * Copies each edit of a text field into SearchListActivity.filterText and passes it to runFilter.
 */
package com.velnevio.mydefaultpname.activities;

import android.text.Editable;
import android.text.TextWatcher;

final class FilterTextWatcher implements TextWatcher { 
    
		final SearchListActivity activity;
		
        FilterTextWatcher(SearchListActivity at)
        { 
				super();
				activity = at;
		}

        @Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		public void afterTextChanged(Editable s) {
			activity.filterText = s.toString();
			// Empty text becomes null, so runFilter receives null rather than an empty string when
			// the field is cleared.
			if (activity.filterText.equals(""))
				activity.filterText = null;
			activity.runFilter(activity.filterText);
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}}
