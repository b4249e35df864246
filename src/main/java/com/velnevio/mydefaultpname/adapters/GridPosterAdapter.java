/*
 * Groups the posters into sections keyed by a label from the list type, then adds one
 * ListPosterAdapter per section under the dark header layout. Posters keep their input order
 * within a section; the section order follows the iteration order of the inherited sections map.
 */
package com.velnevio.mydefaultpname.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterListItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Posters in sections picked by the list type: 1 by time, 2 by title letter,
 * 3 by track, 4 by presenter letter, 5 by date and start time, 6 by number.
 */
public final class GridPosterAdapter extends SectionAdapter {

	public GridPosterAdapter(Context context, List<PosterData> posters, PosterDao posterDao,
			ImageLoader imageLoader, boolean showHeaders, boolean showBookmarks, int listType,
			boolean showTimes, Conference conference) {
		super();
		this.headers = new ArrayAdapter<String>(context, R.layout.list_header_dark);

		for (PosterData poster : posters) {
			String section = getSection(poster, listType, conference);
			if (!sections.containsKey(section)) {
				List<PosterData> list = new ArrayList<PosterData>();
				list.add(poster);
				sections.put(section, list);
			} else {
				sections.get(section).add(poster);
			}
		}

		for (String s : sections.keySet()) {
			addSection(s, new ListPosterAdapter(context, sections.get(s), posterDao, imageLoader,
					false, showBookmarks, showTimes, true, conference));
		}
	}

	private static String getSection(PosterData poster, int listType, Conference conference) {
		String section;
		// Type 6 groups by the first character of the poster number, so "B12" goes under "B"; a
		// number without text gives null here and then "@".
		if (listType == 6) {
			section = StringUtils.hasText(poster.getPosterNumber())
					? poster.getPosterNumber().substring(0, 1) : null;
		} else {
			// PosterListItem's subtitle flags give the section names
			int flag = 4;
			switch (listType) {
			case 1:
				flag = 32;
				break;
			case 3:
				flag = 8;
				break;
			case 4:
				flag = 16;
				break;
			case 5:
				flag = 2;
				break;
			}
			section = new PosterListItem(poster, conference, flag).getSubtitle();
		}
		// A poster with no label is grouped under "@", so every poster lands in some section.
		return StringUtils.hasText(section) ? section : "@";
	}
}
