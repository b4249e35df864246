/*
 * Holds the glance grid's items. One view is inflated per GlanceItem from
 * glance_presentation_grid_item, and each holder reports taps through the itemClickListener set
 * here. Titles, colours and labels are drawn by the item decorations that the load task attaches
 * to the RecyclerView.
 */
package com.velnevio.mydefaultpname.glance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.velnevio.apic2016.R;

import java.util.List;

public final class PresentationGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GlanceItem> items;
    private final int itemWidth;

    /**
     * Read by PresentationViewHolder at click time; GlanceLoadTask sets it to the activity.
     */
    AdapterView.OnItemClickListener itemClickListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.glance_presentation_grid_item, parent, false);
        return new PresentationViewHolder(view, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public PresentationGridAdapter(Context context, List<GlanceItem> items) {
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.glance_item_width);
        // Kept by reference, so it must be the same list that the providers read through
        // activity.glanceItems for positions to line up.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
