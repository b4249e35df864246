/*
 * Groups schedule items into headed sections by each item's section string and gives each section
 * its own MeetingListAdapter. The sections map and addSection come from SectionAdapter, and
 * headers use the dark header layout.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.adapters.SectionAdapter;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.presentations.PresentationDao;

import java.util.ArrayList;
import java.util.List;

public final class MeetingSectionAdapter extends SectionAdapter {

	List<MeetingListItem> items;
	
	public MeetingSectionAdapter(Context context, List<MeetingListItem> items, ImageLoader imageLoader, PresentationDao presentationManager, Conference conference) {
		super();
		this.items = items;
		this.headers = new ArrayAdapter<String>(context, R.layout.list_header_dark);

	
    	for (int i=0; i < items.size(); i++) {
    		String section = items.get(i).getSection();
    		
    		// The first item of a section creates that section's list. Later items with the same
    		// section string are appended in their input order.
    		if (!sections.containsKey(section)) {
    			List<MeetingListItem> templist = new ArrayList<MeetingListItem>();
    			templist.add(items.get(i));
    			sections.put(section, templist);
    		} else {
    		    sections.get(section).add(items.get(i));
		    }
    		
    	}
    	
    	// Sections are added in the key order of the sections map.
    	for (String s : sections.keySet()) {
    		addSection(s, new MeetingListAdapter(context, sections.get(s), imageLoader, presentationManager, conference));
    	}
		
	}

}
