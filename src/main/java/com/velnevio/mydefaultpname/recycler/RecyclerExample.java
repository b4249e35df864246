/*
 * Shows an event's users in a sectioned RecyclerView. onCreate queries the user store for the
 * current conference's event id and share status, ordered by last name ignoring case. It wraps the
 * result in a RecyclerViewAdapter whose titles come from FullNameBinder, then places that inside a
 * SectionedAdapter whose headers are built from the store's letter counts. The store is opened in
 * onCreate and closed in onDestroy, so it is open only while the activity is alive.
 */
package com.velnevio.mydefaultpname.recycler;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.db.QueryParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerExample extends BaseActivity {

    private AppUserDao userStore;
    private List<AppUser> users;
    private RecyclerView recyclerView;
    private SectionedAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected final void setupActionBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_example);

        userStore = new AppUserDao(this.getApplicationContext(), getConference());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);

        // The RecyclerView needs a layout manager before it can lay out any rows.
        recyclerView.setLayoutManager(layoutManager);

        List<Integer> letterCounts = new ArrayList<Integer>(10);
        letterCounts.add(7);
        letterCounts.add(1);

        List<SectionItem> sectionItems = new ArrayList<SectionItem>(10);
        String FIRST_LETTER = "A";
        sectionItems.add(new SectionItem(0, FIRST_LETTER));
        String SECOND_LETTER = "B";
        sectionItems.add(new SectionItem(3, SECOND_LETTER));

        FullNameBinder nameBinder = new FullNameBinder();
        new SectionLetterBinder(letterCounts);

        AdapterBuilder<AppUser> builder = new AdapterBuilder<AppUser>();
        QueryParams params = new QueryParams();
        params.addEquals("appEventID", getConference().getEventId());
        params.orderBy("lastName COLLATE NOCASE");
        params.addLike("lastName", "");
        params.addLike("firstName", "");
        params.addEquals("shareStatus", "1");
        users = userStore.query2(params);

        builder.setItems(users);
        builder.setTitleBinder(nameBinder);
        // The section positions set below index into the rows of this inner adapter, so they must
        // match the query's order and row count.
        adapter = new SectionedAdapter(this, builder.build(this));
        adapter.setSections(buildSections());
        recyclerView.setAdapter(adapter);
        // This sorts the list the adapter already holds, because the builder and the adapter keep
        // the same reference. Since the comparator returns 0 for every pair, the query's order
        // stays.
        Collections.sort(users, new ExampleComparator(this, (byte) 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The store is closed after super.onDestroy, so nothing may use userStore after this
        // point.
        userStore.close();
    }

    /**
     * Turns the store's letter counts into section start positions. For example, {"3","A"} and
     * {"2","B"} give section A at 0 and section B at 3, and position ends at 5. Integer.valueOf
     * throws NumberFormatException if a count is not a number.
     */
    private List<SectionItem> buildSections() {
        QueryParams params = new QueryParams();
        params.addEquals("appEventID", getConference().getEventId());

        List<String[]> letterCounts = userStore.getLetterCounts();
        int count = letterCounts.size();
        List<SectionItem> sectionItems = new ArrayList<SectionItem>(count);
        int position = 0;
        // Each entry holds {row count, title}; a section starts after the rows of the previous ones.
        for (int i = 0; i < count; i++) {
            String[] letter = letterCounts.get(i);
            sectionItems.add(new SectionItem(position, letter[1]));
            position += Integer.valueOf(letter[0]);
            System.out.println("position: " + position + " title: " + letter[1]);
        }

        return sectionItems;
    }
}
