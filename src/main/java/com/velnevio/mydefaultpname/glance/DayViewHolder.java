/*
 * Shows one day string and forwards a tap on it to the owning DayAdapter's click listener.
 */
package com.velnevio.mydefaultpname.glance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView textView;
    private DayAdapter dayAdapter;

    public DayViewHolder(View itemView, DayAdapter dayAdapter) {
        super(itemView);
        this.dayAdapter = dayAdapter;
        // The inflated item layout must itself be a TextView, or this cast throws
        // ClassCastException.
        textView = (TextView) itemView;
        itemView.setOnClickListener(this);
    }

    public final void bindDay(String day) {
        textView.setText(day);
    }

    @Override
    public final void onClick(View v) {
        if (dayAdapter.itemClickListener != null) {
            // Passes null as the AdapterView, so listeners must work from the position alone.
            dayAdapter.itemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
        }
    }

}
