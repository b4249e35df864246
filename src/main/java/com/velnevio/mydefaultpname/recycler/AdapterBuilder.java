/*
 * Collects an item list and two binders and passes them to the RecyclerViewAdapter constructor in
 * build. Both binders start as default instances. Only the title binder has a setter, so the
 * section binder is always the NoOpIndexedBinder default.
 */
package com.velnevio.mydefaultpname.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class AdapterBuilder<T> {

    private final ItemBinder<T, ? super View> defaultTitleBinder;
    private final ItemBinding<T, ? super View> defaultSectionBinder;
    /**
     * The adapter stores this same reference, so later changes to the list show up in it. It stays
     * null until setItems runs.
     */
    private List<T> items;
    private ItemBinding<T, ? super TextView> sectionBinder;
    private ItemBinder<T, ? super TextView> titleBinder;

    public AdapterBuilder() {
        defaultTitleBinder = new NoOpSimpleBinder<>();
        defaultSectionBinder = new NoOpIndexedBinder<>();
        titleBinder = defaultTitleBinder;
        sectionBinder = defaultSectionBinder;
    }

    public final RecyclerViewAdapter<T> build(Context context) {
        return new RecyclerViewAdapter<>(context, items, sectionBinder, titleBinder);
    }

    public final AdapterBuilder setItems(List<T> list) {
        items = list;
        return this;
    }

    public final AdapterBuilder<T> setTitleBinder(ItemBinder<T, ? super TextView> titleBinder) {
        this.titleBinder = titleBinder;
        return this;
    }

}
