package com.velnevio.mydefaultpname.recycler;

import android.widget.TextView;

/**
 * Base for {@link ItemBinding} implementations that bind onto a {@link TextView}.
 *
 * @param <T> the container type being adapted
 * @param <V> the view type of the item view
 */
public abstract class BaseBinderAdapter<T, V extends TextView> implements ItemBinding<T, V> {

}
