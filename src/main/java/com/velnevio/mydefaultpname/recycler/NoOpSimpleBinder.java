package com.velnevio.mydefaultpname.recycler;

import android.view.View;

/**
 * A no-op implementation of {@link ItemBinder}.
 */
public final class NoOpSimpleBinder<T, V extends View> implements ItemBinder<T, V> {

  @Override public final void bind(T item, V view) {
    // Won't do anything.
  }

}
