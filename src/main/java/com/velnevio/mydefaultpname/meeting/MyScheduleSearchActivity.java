/*
 * Lists the user's schedule by merging bookmarked presentations of the current event with the
 * user's own meetings into one sorted list. filterItems queries both tables, wraps each record in
 * a MeetingListItem and sorts the result. displayResults builds the adapter from the items field
 * that filterItems filled and wires swipe-aware clicks. onItemClick opens a presentation or the
 * meeting screen depending on the item's kind. An add button is tinted from the configured nav
 * colours.
 */
package com.velnevio.mydefaultpname.meeting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.listeners.SwipeDetector;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationList;
import com.velnevio.mydefaultpname.utils.ServerTimeConverter;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MyScheduleSearchActivity extends SearchListActivity {

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEEE, MMMM d, h:mm a");

    public static void start(Context context) {
        Intent starter = new Intent(context, MyScheduleSearchActivity.class);
        context.startActivity(starter);
    }

    //onCreate
	//---------------------------------------------------------------

	PresentationDao presentationManager;
	MeetingDataDao meetingDataDao;
    private StringRecord labels;
    /**
     * Closed in onPause if it is still showing.
     */
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both DAOs are built with the application context, not the activity.
        presentationManager = new PresentationDao(getApplicationContext(), getConference());
        meetingDataDao = new MeetingDataDao(getApplicationContext());

        labels = new StringRecord(getConfigInfo().getLabels());

        TextView btn = (TextView)findViewById(R.id.add_meeting_tv);
        // Color.parseColor throws IllegalArgumentException for colour text it cannot parse, so the
        // configured values must be valid colour strings.
        if (getConfigInfo() != null && StringUtils.hasText(getConfigInfo().getNavBgColor())) {
            Drawable background = new ColorDrawable(Color.parseColor(getConfigInfo().getNavBgColor()));
            BackgroundUtils.setBackground(btn, background);
        }
        if (getConfigInfo() != null && StringUtils.hasText(getConfigInfo().getNavFgColor())) {
            btn.setTextColor(Color.parseColor(getConfigInfo().getNavFgColor()));
        }

        btn.setOnClickListener(new ScheduleAddClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing here keeps a showing dialog from outliving the paused activity's window.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    //Overrides
	//---------------------------------------------------------------

	@Override
	public final boolean hasSearchBox() {
		return true;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

    @Override
    protected final int getLayoutId() {
        return R.layout.my_schedule_search;
    }

    @Override
    protected final void setupActionBar() {
        actionBarMenu = MenuFactory.createMenu(16, getConference());
        actionBarMenu.setTitle(getConfigInfo().getLabelMyPlan());
    }


	/**
	 * Only presentations are narrowed by the search text; meetings match on the event id alone.
	 */
	@Override
	public final List filterItems(CharSequence f) {

		QueryParams query;

        // Add Presentations
        query = new QueryParams();
        query.addEquals("appEventID", getConfigInfo().getAppEventID());
        query.addEquals("bookmarked", "1");
        
        // With null or empty text, every bookmarked presentation of the event is returned.
        // Otherwise any search column LIKE the text matches.
        if (StringUtils.hasText(f)) {
            for (int i = 0; i < PresentationDao.SEARCH_COLUMNS.length; i++) {
                query.addOrLike(PresentationDao.SEARCH_COLUMNS[i], f.toString());
            }
        }
        
        // The second query below reuses this QueryParams object, so clear() must run first or the
        // bookmarked and LIKE conditions would also apply to meetings.
        List<PresentationData> presentationsList = presentationManager.query2(query);

        PresentationList presentations = new PresentationList(presentationsList, getConference());

        // Add UserData
        query.clear();
        query.addEquals("appEventID", getConfigInfo().getAppEventID());
        List<MeetingData> meetingsList = meetingDataDao.query2(query);

        // The result is kept in the items field, which displayResults later hands to the adapter.
        items = new ArrayList<MeetingListItem>(meetingsList.size() + presentations.size());

        MeetingListItemBuilder builder;
        Presentation presentation;

        for (int i = 0; i < presentations.size(); i++) {
            builder = new MeetingListItemBuilder();
            presentation = presentations.getPresentation(i);

            // setBookmarkable marks this item as a presentation, and onItemClick uses that mark to
            // route taps.
            builder.setId(presentation.getId())
                    .setBookmarkable()
                    .setStartTime(presentation.getStartUnix())
                    .setSection(presentation.getDateNoYear() + " " + presentation.getStartTime() + " - " + presentation.getEndTime())
                    .setIconRes(R.drawable.gemiconstaryellow)
                    .setTitle(presentation.getTitle())
                    .setPresentation(presentation);

            // The subtitle takes the form "<label 6>: room: authors". Authors are added only when
            // the room has text, because of the outer check. For example, room B with author X
            // gives "<label>: B: X". Html.fromHtml strips markup from the author text.
            if (StringUtils.hasText(presentation.getRoom())) {
                StringBuilder room = new StringBuilder();
                if (StringUtils.hasText(presentation.getRoom())) {
                    room.
                            append(labels.getField(6))
                            .append(": ")
                            .append(presentation.getRoom());
                }

                if (StringUtils.hasText(presentation.getAuthorsDisplay())) {
                    if (StringUtils.hasText(presentation.getRoom())) {
                        room.append(": ");
                    }
                    room.append(Html.fromHtml(presentation.getAuthorsDisplay()));
                }

                if (room.length() > 0) {
                    builder.setSubtitle(room.toString());
                }
            }

            // A thumbnail URL is set only when the presentation reports that its bitmap exists.
            if (presentation.bmpExists()) {
                builder.setImageUrl(presentation.getThumbnailURL());
            }

            items.add(builder.build());
        }

        // One calendar is shared by every meeting. getDisplayTimeSpan overwrites its date each
        // time, while getStartUnix uses a fresh calendar when it has to compute.
        Calendar cal = Calendar.getInstance();
        MeetingData data;

        // The configured offset must be integer text, or parseInt throws.
        ServerTimeConverter stc = new ServerTimeConverter(Integer.parseInt(getConfigInfo().getUto()));
        for (int i = 0; i < meetingsList.size(); i++) {
            data = meetingsList.get(i);
            builder = new MeetingListItemBuilder();

            builder.setId(data.getId() + "")
                    .setIconRes(R.drawable.user_meeting)
                    .setStartTime(data.getStartUnix(stc))
                    .setSection(data.getDisplayTimeSpan(cal))
                    .setSubtitle(data.getLocation())
					.setMeetingData(data)
                    .setTitle(data.getTitle());

            items.add(builder.build());
        }

        // Presentations and meetings are interleaved by MeetingListItem's natural ordering.
        Collections.sort(items);
        return items;

	}

    //Adapter section
    //--------------------------------------------------------------------

    ListAdapter adapter;
    private List<MeetingListItem> items;

    @Override
    public final void displayResults(List results) {
        // The adapter is built from the items field filled by the latest filterItems, not from the
        // results argument.
        adapter = new MeetingSectionAdapter(this, items, imageLoader, presentationManager, getConference());
        setListAdapter(adapter);

        ListView list = getListView();
        // One SwipeDetector records the list's touches and is also given to the item click
        // listener.
        SwipeDetector swipeDetector = new SwipeDetector();
        list.setOnTouchListener(swipeDetector);
        list.setOnItemClickListener(new SearchItemClickListener(this, swipeDetector));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long itemId) {
        // Bookmarkable items open the presentation screen, and the rest open MeetingActivity with
        // the meeting id.
        MeetingListItem item = (MeetingListItem) adapter.getItem(pos);
        if (item.isBookmarkable()) {
            Navigator.openPresentation(this, item.getId());
        } else {
            MeetingActivity.launch(this, item.getId());
        }
    }
}
