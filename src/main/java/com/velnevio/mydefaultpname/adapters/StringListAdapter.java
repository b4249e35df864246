package com.velnevio.mydefaultpname.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;

import java.util.List;

/**
 * One line of text per string (filter values such as countries, cities or organizations).
 */
public final class StringListAdapter extends ArrayAdapter<String> {

	public StringListAdapter(Context context, int layoutRes, List<String> items) {
		super(context, layoutRes, R.id.list_content, items);
	}

}
