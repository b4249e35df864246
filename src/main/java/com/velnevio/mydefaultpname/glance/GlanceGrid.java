package com.velnevio.mydefaultpname.glance;

import com.velnevio.mydefaultpname.utils.ServerTimeConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public final class GlanceGrid {
    private Set<String> leftLabels;
    private LinkedHashMap<String, TimeSpan> timeSpans;
    private List<GlanceItem> items;
    private List<TimeSpan> spanList;
    private int rowCount;
    private Calendar calendar;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private List<GlanceItem> gridItems;
    private Map<String, Integer> columnOffsets;
    private ServerTimeConverter timeConverter;

    public GlanceGrid(ServerTimeConverter timeConverter) {
        leftLabels = new TreeSet<String>();
        items = new ArrayList<GlanceItem>(50);
        rowCount = 0;

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("EEEE, MMMM dd yyyy - h:mm a");
        timeFormat = new SimpleDateFormat("h:mm a");

        gridItems = null;
        columnOffsets = null;
        this.timeConverter = timeConverter;
        timeSpans = new LinkedHashMap<String, TimeSpan>(7);
        spanList = new ArrayList<TimeSpan>(7);
    }

    private long roundUpToHour(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        if (calendar.get(Calendar.MINUTE) > 0) {
            calendar.add(Calendar.HOUR, 1);
            calendar.set(Calendar.MINUTE, 0);
        }

        return calendar.getTimeInMillis();
    }

    public final int getRowCount() {
        return rowCount;
    }

    /**
     * Takes all raw items and constructs the grid to be used as the raw
     * underlying data for our adapter.
     * <p/>
     * This should only be ran one time.
     *
     * @param items items
     */
    public final void buildGrid(List<GlanceItem> items, GlanceItemComparator comparator) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            GlanceItem item = items.get(i);

            //are we creating a new span
            if (timeSpans.get(item.getHeaderLabel()) == null) {
                // setup bounds for our first time span
                long startMillis = timeConverter.toUtcMillis(item.getStartUnix());
                calendar.setTimeInMillis(startMillis);
                calendar.set(Calendar.MINUTE, 0);
                long start = calendar.getTimeInMillis();
                long end = roundUpToHour(timeConverter.toUtcMillis(item.getEndUnix()));
                timeSpans.put(item.getHeaderLabel(), new TimeSpan(start, end));

            } else { //our time span already exists so just compute the max end time
                TimeSpan span = timeSpans.get(item.getHeaderLabel());
                long end = roundUpToHour(timeConverter.toUtcMillis(item.getEndUnix()));
                if (end < span.endUnix) {
                    end = span.endUnix;
                }
                TimeSpan newTimeSpan = new TimeSpan(span.startUnix, end);
                timeSpans.put(item.getHeaderLabel(), newTimeSpan);
            }

            //keep track of our left labels
            if (!leftLabels.contains(item.getLeftLabel())) {
                leftLabels.add(item.getLeftLabel());
            }
            this.items.add(item);
        }

        //now that we have all the raw data setup the raw grid data
        Collections.sort(items, comparator);
        gridItems = new ArrayList<GlanceItem>(items.size() * 5);
        columnOffsets = new LinkedHashMap<String, Integer>(timeSpans.size());
        int offset = 0;
        for (String leftLabel : leftLabels) {
            for (Map.Entry<String, TimeSpan> entry : timeSpans.entrySet()) {

                long start = timeSpans.get(entry.getKey()).startUnix;
                long end = timeSpans.get(entry.getKey()).endUnix;
                long periodOfTime = end - start;

                long timeSpanInMinutes = 0;
                timeSpanInMinutes = TimeUnit.MILLISECONDS.toMinutes(periodOfTime);
                int intervals = (int) (timeSpanInMinutes / 15); //at this point its 15 minute intervals only

                if (!columnOffsets.containsKey(entry.getKey())) {
                    columnOffsets.put(entry.getKey(), offset);
                    offset += intervals;
                }

                //we need to add the slot for however many 15 minute intervals there are
                for (int i = 0; i < intervals; i++) {
                    calendar.setTimeInMillis(start);
                    calendar.set(Calendar.MINUTE, 0);
                    GlanceItem placeHolder = new GlanceItemBuilder()
                            .setHeaderLabel(entry.getKey())
                            .setLeftLabel(leftLabel)
                            .setTopLabel(timeFormat.format(calendar.getTime()))
                            .setStartUnix(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()))
                            .setEndUnix(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()) + TimeUnit.MINUTES.toSeconds(15))
                            .build();
                    gridItems.add(placeHolder);
                    calendar.setTimeInMillis(start);
                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 15);
                    start = calendar.getTimeInMillis();
                }
            }

            if (rowCount == 0) {
                rowCount = gridItems.size();
            }
        }

        //handle getting the real items set in right place
        int groupSize = 0;
        int size1 = items.size();
        String previousLeftLabel = null;
        for (int i = 0; i < size1; i++) {
            GlanceItem item = items.get(i);
            if (previousLeftLabel != null && !previousLeftLabel.equals(item.getLeftLabel())) {
                groupSize += rowCount; //a new row and thus the next gridItems will be a full x-axis length into the list
            }
            previousLeftLabel = item.getLeftLabel();

            int itemColumnOffset = columnOffsets.get(item.getHeaderLabel());
            long spanStart = timeSpans.get(item.getHeaderLabel()).startUnix;
            long timeDiff = timeConverter.toUtcMillis(item.getStartUnix()) - spanStart;
            long minuteDiff = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
            int index = (int) (itemColumnOffset + (minuteDiff / 15)) + groupSize;
            gridItems.set(index, item); //place the real presentation at the right spot

            //compute how long to make item based on its start and end time
            long presTotalMinutes = TimeUnit.SECONDS.toMinutes(item.getEndUnix() - item.getStartUnix());
            int timeSlots = (int) (presTotalMinutes / 15);
            long newStartUnix = item.getStartUnix();

            //do we need to add more slots to the item
            for (int j = 1; j < timeSlots; j++) {
                int ind = index + j;
                if (ind < gridItems.size()) {
                    GlanceItem currentItem = gridItems.get(ind);
                    newStartUnix = newStartUnix + TimeUnit.MINUTES.toSeconds(15);
                    if (j < 3) { //the first slots after the item carry no times
                        GlanceItem placeHolder = new GlanceItemBuilder()
                                .setId(item.getId())
                                .setHeaderLabel(currentItem.getHeaderLabel())
                                .setTopLabel(currentItem.getTopLabel())
                                .setLeftLabel(currentItem.getLeftLabel())
                                .build();
                        gridItems.set(ind, placeHolder);
                    } else {
                        GlanceItem placeHolder = new GlanceItemBuilder()
                                .setId(item.getId())
                                .setHeaderLabel(currentItem.getHeaderLabel())
                                .setTopLabel(currentItem.getTopLabel())
                                .setLeftLabel(currentItem.getLeftLabel())
                                .setBackgroundColor(item.getBackgroundColor())
                                .setStartUnix(newStartUnix)
                                .setEndUnix(item.getEndUnix())
                                .build();
                        gridItems.set(ind, placeHolder);
                    }
                }
            }
        }
    }

    public final List<GlanceItem> getGridItems() {
        return gridItems;
    }

    public final Map<String, Integer> getColumnOffsets() {
        return columnOffsets;
    }
}
