/*
 * Wraps another RecyclerView adapter and inserts titled header rows between its items. setSections
 * turns section offsets into adapter positions kept in a SparseArray keyed by position. Every
 * callback checks that map, handles headers itself, and maps other positions back to wrapped
 * positions before delegating. View type 0 is kept for headers, and a SectionObserver hides all
 * rows while the wrapped adapter is empty.
 */
package com.velnevio.mydefaultpname.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevio.apic2016.R;

import java.util.List;

public final class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  private SparseArray<SectionItem> headers = new SparseArray<SectionItem>();
  private LayoutInflater inflater;
  private int headerLayoutId = R.layout.list_header_dark;
  private int headerTextId = R.id.list_item_section_text;
  RecyclerView.Adapter wrappedAdapter;
  boolean headersEnabled = true;

  public SectionedAdapter(Context context, RecyclerView.Adapter wrappedAdapter) {
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    this.wrappedAdapter = wrappedAdapter;
    this.context = context;
    // The observer keeps headersEnabled in step with the wrapped adapter's item count.
    this.wrappedAdapter.registerAdapterDataObserver(new SectionObserver(this));

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    RecyclerView.ViewHolder holder;
    if (viewType == 0) {
      view = LayoutInflater.from(context).inflate(this.headerLayoutId, parent, false);
      holder = new HeaderViewHolder(view, headerTextId);

    } else {
      // Undo the offset added to the wrapped view type in getItemViewType.
      holder = this.wrappedAdapter.onCreateViewHolder(parent, viewType - 1);

    }

    return holder;
  }



  @Override
  @SuppressWarnings("unchecked")
  public final void onBindViewHolder(
      RecyclerView.ViewHolder holder, int position) {

    if (isHeaderPosition(position)) {
      ((HeaderViewHolder)holder).titleView.setText(headers.get(position).title);

    } else {
      wrappedAdapter.onBindViewHolder(holder, toWrappedPosition(position));
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // Wrapped type 0 becomes 1 here, so it never collides with header type 0.
    return isHeaderPosition(position) ? 0 : wrappedAdapter.getItemViewType(toWrappedPosition(position)) + 1;
  }

  private int toWrappedPosition(int position) {
    if (isHeaderPosition(position)) {
      return RecyclerView.NO_POSITION;
    }

    // Counts the headers at or before this position. SparseArray keeps keys ascending, so the loop
    // can stop at the first later header. Example: with headers at 0 and 4, position 5 gets offset
    // -2 and maps to wrapped position 3.
    int offset = 0;
    for (int i = 0; i < headers.size(); i++) {
      if (headers.valueAt(i).position > position) {
        break;
      }

      --offset;
    }
    return position + offset;
  }

  private boolean isHeaderPosition(int position) {
    return headers.get(position) != null;
  }

  @Override
  public final long getItemId(int position) {
    // Header ids count down from Integer.MAX_VALUE by header index, so the second header gets
    // Integer.MAX_VALUE - 1.
    return isHeaderPosition(position)
        ? Integer.MAX_VALUE - headers.indexOfKey(position)
        : wrappedAdapter.getItemId(toWrappedPosition(position));
  }

  @Override
  public final int getItemCount() {
    // Stays zero while headersEnabled is false, so an empty list shows no headers either.
    return headersEnabled ? wrappedAdapter.getItemCount() + headers.size() : 0;
  }

  public final void setSections(List<SectionItem> sections) {
    headers.clear();

    int offset = 0;
    for (SectionItem section : sections) {
      // Each earlier header pushes later ones down one row, so offsets 0 and 3 give positions 0
      // and 4.
      section.position = section.sectionOffset + offset;
      headers.append(section.position, section);
      ++offset;
    }

    notifyDataSetChanged();
  }
}
