/*
 * Forwards a tap on a grid cell to the owning adapter's listener. It passes a null AdapterView
 * along with the cell view and its adapter position, which GlanceActivity.onItemClick uses to look
 * up the item.
 */
package com.velnevio.mydefaultpname.glance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PresentationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private PresentationGridAdapter gridAdapter;
    public PresentationViewHolder(View itemView, PresentationGridAdapter gridAdapter) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.gridAdapter = gridAdapter;
    }

    @Override
    public final void onClick(View v) {
        if (gridAdapter.itemClickListener != null) {
            gridAdapter.itemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
        }
    }

}
