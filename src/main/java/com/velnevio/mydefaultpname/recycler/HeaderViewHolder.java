/*
 * Holds a section header row and looks up its title TextView once, by the id the adapter passes
 * in.
 */
package com.velnevio.mydefaultpname.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

  public TextView titleView;

  public HeaderViewHolder(View view, int headerTextId) {
    super(view);
    titleView = (TextView) view.findViewById(headerTextId);
  }
}
