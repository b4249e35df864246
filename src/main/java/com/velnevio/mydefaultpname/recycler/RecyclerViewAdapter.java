/*
 * Shows a list of items as RecyclerView rows. Each row is inflated from recycler_row. When a row
 * is bound, the section binder fills its header from the item and its position, the title binder
 * fills its title, and a PositionClickListener for that position is set on the title. The list and
 * the binders are supplied by AdapterBuilder.
 */
package com.velnevio.mydefaultpname.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.apic2016.R;

import java.util.List;

public final class RecyclerViewAdapter<T> extends RecyclerView.Adapter {

    Context context;
    private List<T> items;
    private ItemBinding<T, ? super TextView> sectionBinder;
    private ItemBinder<T, ? super TextView> titleBinder;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_row, parent, false);

        return new RecyclerViewAdapter$ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewAdapter$ViewHolder viewHolder = (RecyclerViewAdapter$ViewHolder) holder;
        T item = items.get(position);
        sectionBinder.bind(item, viewHolder.sectionHeader, position);
        titleBinder.bind(item, viewHolder.title);
        viewHolder.title.setOnClickListener(new PositionClickListener(this, position));
    }

    RecyclerViewAdapter(Context context, List<T> items,
            ItemBinding<T, ? super TextView> sectionBinder,
            ItemBinder<T, ? super TextView> titleBinder) {
        this.context = context;
        this.items = items;
        this.sectionBinder = sectionBinder;
        this.titleBinder = titleBinder;
    }

    @Override
    public final int getItemCount() {
        // If the builder's setItems was never called, items is null and this throws
        // NullPointerException.
        return items.size();
    }

}
