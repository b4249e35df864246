/*
 * Listens to the wrapped adapter and, on a full data change, shows headers only when that adapter
 * has items, then refreshes SectionedAdapter.
 */
package com.velnevio.mydefaultpname.recycler;

import android.support.v7.widget.RecyclerView;

final class SectionObserver extends RecyclerView.AdapterDataObserver {
  final SectionedAdapter owner;

  SectionObserver(SectionedAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged() {
    owner.headersEnabled = owner.wrappedAdapter.getItemCount() > 0;
    owner.notifyDataSetChanged();
  }
}
