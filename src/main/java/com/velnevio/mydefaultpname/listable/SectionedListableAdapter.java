/*
 * Splits items into sections keyed by uppercased section name and registers one ESListableAdapter
 * per section. Consecutive equal names share a key; a name that follows a different one gets
 * trailing spaces from a growing pad, and names not starting with A–Z go under "@".
 */
package com.velnevio.mydefaultpname.listable;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.adapters.SectionAdapter;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a pinned header list of ESListableAdapters in alphabetical sections.
 *
 * @param <T> item type
 */
public final class SectionedListableAdapter<T> extends SectionAdapter {

	public SectionedListableAdapter(Context context, List<T> items, SectionKeyProvider<T> p, ImageLoader dispatcher,
			ImageOptions imageOptions) {
		super();
		this.headers = new ArrayAdapter<String>(context, R.layout.list_header_dark);
		String last = null;
		String dupe = " ";
		// group items by section
		for (int i = 0; i < items.size(); i++) {
			String name = p.getSectionKey(items.get(i)).getSectionName();
			name = name == null ? null : name.toUpperCase();
			if (name == null || name.length() <= 0) {
				last = name;
				continue;
			}
			// Example: names A, A, B, A give the keys "A", "A", "B " and "A  ".
			if (last != null && !last.trim().equals(name.trim())) {
				last = name + dupe;
				dupe = dupe + " ";
			} else if (last == null) {
				last = name;
			}

			// sections not starting with a letter go under "@"
			if (last.charAt(0) > 'Z' || last.charAt(0) < 'A') {
				// Because last becomes "@", later non-letter names also map here, so they form one
				// section.
				name = "@";
			} else {
				name = last;
			}
			// A key's list is created with its first item, and later items are appended in input
			// order.
			if (!sections.containsKey(name)) {
				List<T> l = new ArrayList<T>();
				l.add(items.get(i));
				sections.put(name, l);
			} else {
				sections.get(name).add(items.get(i));
			}
			last = name;
		}

		// build up adapters for each section
		for (String s : sections.keySet()) {
			// Every section adapter shares the same key provider and image settings.
			ESListableAdapter<T> adapter = new ESListableAdapter<T>(context, R.layout.listable_row, sections.get(s), p,
					dispatcher, imageOptions);
			this.addSection(s, adapter);
		}
	}
}
