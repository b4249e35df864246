/*
 * Turns a tap on a day label into a scroll of the presentation grid to that day's adapter
 * position. columns holds one Integer per day, in the same order as the day list.
 */
package com.velnevio.mydefaultpname.glance;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DateClickListener implements AdapterView.OnItemClickListener {

    final List columns;
    final GlanceLoadTask loadTask;
    DateClickListener(GlanceLoadTask loadTask, List columns) {
        this.loadTask = loadTask;
        this.columns = columns;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list element is unboxed as an Integer; position must be a valid index into
        // columns.
        int i = (Integer) columns.get(position);
        loadTask.activity.glanceRecycler.scrollToPosition(i);
        loadTask.activity.gridAdapter.notifyDataSetChanged();
    }

}
