package com.velnevio.mydefaultpname.recycler;

import android.view.View;

/**
 * Takes the source object and a view and binds them together
 * @param <T> the source object type
 * @param <V> the view type
 */
public interface ItemBinder<T, V extends View> {

    public void bind(T item, V view);
}
