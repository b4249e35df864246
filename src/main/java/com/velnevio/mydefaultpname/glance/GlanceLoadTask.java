/*
 * Loads the conference's presentations off the main thread and builds the glance screen from them.
 * doInBackground fetches the presentations, maps each one to a GlanceItem and arranges them with
 * GlanceGrid. onPostExecute installs the grid layout manager, the adapter and the decorations,
 * whose providers read the activity's glanceItems through this task. It also builds the day row
 * from the grid's column offsets. onPreExecute hides both lists behind the loading view until
 * then.
 */
package com.velnevio.mydefaultpname.glance;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.interactors.PresentationInteractorBuilder;
import com.velnevio.mydefaultpname.recycler.FixedGridLayoutManager;
import com.velnevio.mydefaultpname.utils.ServerTimeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GlanceLoadTask extends AsyncTask<Void, Void, Object> {

    final GlanceActivity activity;

    GlanceLoadTask(GlanceActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Void... voids) {
        PresentationDao presenter = new PresentationDao(
                activity.getApplicationContext(), activity.getConference());
        // Assigned to the activity from the background thread; the same list is read just below.
        activity.presentations = new PresentationInteractorBuilder()
                .setEventId(activity.getConference().getEventId())
                .setPresenter(presenter).build(2).getItems();
        List<PresentationData> presentationDatas = activity.presentations;
        List<GlanceItem> items = new ArrayList<>(presentationDatas.size());
        for (int i = 0, size = presentationDatas.size(); i < size; i++) {
            PresentationData data = presentationDatas.get(i);
            GlanceItem item = new GlanceItemBuilder()
                    .setId(data.getId())
                    .setBackgroundColor(data.getTrackBG())
                    .setTitle(data.getTitle())
                    .setTopLabel(data.getStart().replaceFirst(":\\d\\d", ":00"))
                    .setLeftLabel(data.getRoom())
                    .setHeaderLabel(data.getDate().replaceFirst(", 20[1-9][0-9]$", ""))
                    .setStartUnix(Long.parseLong(data.getStartUNIX()))
                    .setEndUnix(Long.parseLong(data.getEndUNIX()))
                    .build();
            items.add(item);
        }
        // The configured Uto value must be an integer string, since it is parsed with
        // Integer.parseInt for ServerTimeConverter.
        GlanceGrid grid = new GlanceGrid(new ServerTimeConverter(Integer.parseInt(activity.getConfigInfo().getUto())));
        grid.buildGrid(items, new GlanceItemComparator());
        return grid;
    }

    @Override
    protected final void onPostExecute(Object o) {
        GlanceGrid grid = (GlanceGrid) o;
        if (!isCancelled()) {
            activity.glanceItems = grid.getGridItems();
            activity.gridLayoutManager = new FixedGridLayoutManager();
            activity.gridLayoutManager.setSpanCount(grid.getRowCount());
            activity.glanceRecycler.setLayoutManager(activity.gridLayoutManager);

            activity.gridAdapter = new PresentationGridAdapter(activity, activity.glanceItems);
            activity.gridAdapter.setOnItemClickListener(activity);
            // Decorations draw in the order they are added, so later ones such as the headers and
            // the spacer paint over the blocks.
            activity.glanceRecycler.addItemDecoration(new DividerDecoration(activity.getApplicationContext()));
            activity.glanceRecycler.addItemDecoration(new BlockDecoration(new GlanceBlockProvider(this)));
            activity.glanceRecycler.addItemDecoration(new VerticalDecoration(new GlanceLabelProvider(this)));
            activity.glanceRecycler.addItemDecoration(new HorizontalDecoration(new GlanceHeaderProvider(this)));
            activity.glanceRecycler.addItemDecoration(new HeaderDecoration(new GlanceSubtitleProvider(this)));
            activity.glanceRecycler.addItemDecoration(new SpacerDecoration());
            activity.glanceRecycler.setAdapter(activity.gridAdapter);
            activity.dateRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

            Map<String, Integer> map = grid.getColumnOffsets();
            List<String> days = new ArrayList<>(map.size());
            List<Integer> columns = new ArrayList<>(map.size());
            // Short day labels are used only in portrait on devices whose islarge resource is
            // false.
            boolean small = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !activity.getResources().getBoolean(R.bool.islarge);
            for (Map.Entry<String, Integer> entry : map.entrySet()){
                if (small) {
                    // Small screens take the first three characters; other screens take the text
                    // before the first comma, so every key must contain a comma or substring
                    // throws.
                    days.add(entry.getKey().substring(0,3));
                } else {
                    days.add(entry.getKey().substring(0, entry.getKey().indexOf(",")));
                }
                // days and columns are filled in the same pass, so index i in both refers to the
                // same day, which DateClickListener relies on.
                columns.add(entry.getValue());
            }
            DayAdapter dayAdapter = new DayAdapter(days);
            activity.dateRecycler.setAdapter(dayAdapter);
            dayAdapter.setOnItemClickListener(new DateClickListener(this, columns));

            activity.loading.setVisibility(View.GONE);
            activity.glanceRecycler.setVisibility(View.VISIBLE);
            activity.dateRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onPreExecute() {
        // Show the loading indicator while presentations are loaded.
        activity.loading.setVisibility(View.VISIBLE);
        activity.glanceRecycler.setVisibility(View.GONE);
        activity.dateRecycler.setVisibility(View.GONE);
    }

}
