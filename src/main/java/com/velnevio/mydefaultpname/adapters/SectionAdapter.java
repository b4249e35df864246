/*
 * Flattens an ordered set of titled sections into one list. Each section takes one header row
 * followed by its adapter's rows. A position is resolved by walking the sections in insertion
 * order and subtracting each section's size, which is its count plus 1. Header rows are drawn by
 * the headers adapter and use view type 0, while each section's row types are offset past those of
 * earlier sections. headers must be set before addSection is called, and titles should be unique
 * because the map keeps one adapter per title.
 */
package com.velnevio.mydefaultpname.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter of titled sections: each section is a header row followed by
 * the rows of its own adapter. Also indexes the sections for a side index.
 */
public abstract class SectionAdapter extends BaseAdapter implements SectionIndexer {

	private static final int TYPE_SECTION_HEADER = 0;

	/** Header rows, one per section title. */
	protected ArrayAdapter<String> headers;

	/** Items grouped by section title, filled by subclasses before adding the sections. */
	@SuppressWarnings("rawtypes")
	protected Map<String, List> sections = new LinkedHashMap<String, List>();

	/**
	 * A LinkedHashMap keeps insertion order, which every position walk depends on and which must
	 * match the order of the header rows.
	 */
	private final Map<String, Adapter> sectionAdapters = new LinkedHashMap<String, Adapter>();

	protected SectionAdapter() {
	}

	/**
	 * The header row and the map entry are added together, so section i here is also header i in
	 * headers.
	 */
	public void addSection(String title, Adapter adapter) {
		headers.add(title);
		sectionAdapters.put(title, adapter);
	}

	/**
	 * @return the length of the longest section title
	 */
	public int getMaxSectionLength() {
		int max = 0;
		for (String title : sectionAdapters.keySet()) {
			max = Math.max(max, title.trim().length());
		}
		return max;
	}

	@Override
	public Object getItem(int position) {
		for (String title : sectionAdapters.keySet()) {
			Adapter adapter = sectionAdapters.get(title);
			// Sections of 2 and 3 rows take positions 0-2 and 3-6. Position 4 is left at 1 after
			// subtracting 3, so it returns item 0 of the second section.
			int size = adapter.getCount() + 1;
			if (position == 0) {
				return title;
			}
			if (position < size) {
				return adapter.getItem(position - 1);
			}
			position -= size;
		}
		// A position past the end returns null.
		return null;
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Adapter adapter : sectionAdapters.values()) {
			total += adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public int getViewTypeCount() {
		// Starts at 1 for the header type, then adds every section's type count.
		int total = 1;
		for (Adapter adapter : sectionAdapters.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// Starts at 1 because 0 is reserved for headers. With two sections of 2 types each, the
		// first section's rows use types 1 and 2 and the second's use 3 and 4.
		int type = 1;
		for (String title : sectionAdapters.keySet()) {
			Adapter adapter = sectionAdapters.get(title);
			int size = adapter.getCount() + 1;
			if (position == 0) {
				return TYPE_SECTION_HEADER;
			}
			if (position < size) {
				return type + adapter.getItemViewType(position - 1);
			}
			position -= size;
			type += adapter.getViewTypeCount();
		}
		// A position past the end returns -1.
		return -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows cannot be clicked or selected.
		return getItemViewType(position) != TYPE_SECTION_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (String title : sectionAdapters.keySet()) {
			Adapter adapter = sectionAdapters.get(title);
			int size = adapter.getCount() + 1;
			if (position == 0) {
				// convertView is passed through unchanged, so reuse is correct only if the list
				// recycles views of the same item type, which the view type offsets provide.
				return headers.getView(sectionnum, convertView, parent);
			}
			if (position < size) {
				return adapter.getView(position - 1, convertView, parent);
			}
			position -= size;
			sectionnum++;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object[] getSections() {
		// Titles are returned in insertion order, so index i here is section i for
		// getPositionForSection.
		return sectionAdapters.keySet().toArray(new String[0]);
	}

	@Override
	public int getPositionForSection(int section) {
		int position = 0;
		int i = 0;
		for (Adapter adapter : sectionAdapters.values()) {
			if (i == section) {
				return position;
			}
			position += adapter.getCount() + 1;
			i++;
		}
		// A section index past the end returns the total count.
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = 0;
		for (Adapter adapter : sectionAdapters.values()) {
			position -= adapter.getCount() + 1;
			if (position < 0) {
				return section;
			}
			section++;
		}
		// A position past the end is reported as the last section; with no sections the result is
		// 0.
		return Math.max(0, section - 1);
	}
}
