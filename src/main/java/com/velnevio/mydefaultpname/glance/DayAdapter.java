/*
 * Feeds the horizontal row of day labels, one glance_day_item view per string. Each view is
 * wrapped in a DayViewHolder that reports taps back through this adapter's itemClickListener.
 */
package com.velnevio.mydefaultpname.glance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.velnevio.apic2016.R;

import java.util.List;

public final class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by DayViewHolder on every click, so a listener set after binding still takes
     * effect; null means taps do nothing.
     */
    AdapterView.OnItemClickListener itemClickListener;

    /**
     * Held by reference, not copied; binding and getItemCount read its current contents.
     */
    private List<String> days;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View card = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.glance_day_item, parent, false);
        // The holder keeps this adapter so it can look up the listener at click time.
        return new DayViewHolder(card, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String day = days.get(position);
        ((DayViewHolder) holder).bindDay(day);
    }

    public DayAdapter(List<String> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return days.size();
    }

}
