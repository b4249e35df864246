package com.velnevio.mydefaultpname.recycler;

import android.view.View;

/**
 * A no-op implementation of {@link ItemBinding}.
 */
public final class NoOpIndexedBinder<T, V extends View> implements ItemBinding<T, V> {

  @Override public final void bind(T item, V view, int position) {
    // Won't do anything.
  }

}
