package com.velnevio.mydefaultpname.recycler;

import android.view.View;

/**
 *  Takes the source object and a view to bind it on and binds it
 *  @param <T> the source object type
 *  @param <V> the view type
 */
public interface ItemBinding<T, V extends View> {

    public void bind(T item, V view, int position);

}
