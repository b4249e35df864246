/*
 * Forwards a click on the bound view to MeetingActivity.cancelClicked, with rapid repeat clicks
 * filtered out by ButterKnife's debouncing base class.
 */
package com.velnevio.mydefaultpname.meeting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CancelClickListener extends DebouncingOnClickListener {
  final MeetingActivity$$ViewBinder debouncer;
  final MeetingActivity target;

  CancelClickListener(MeetingActivity$$ViewBinder debouncer, MeetingActivity target) {
    this.debouncer = debouncer;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.cancelClicked();
  }
}
