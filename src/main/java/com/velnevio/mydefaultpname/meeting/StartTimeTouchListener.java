/*
 * Passes every touch on the start-time field to MeetingActivity.timeStartClicked, whose boolean
 * result tells Android whether the touch was consumed.
 */
package com.velnevio.mydefaultpname.meeting;

import android.view.MotionEvent;
import android.view.View;

final class StartTimeTouchListener implements View.OnTouchListener {
  final MeetingActivity$$ViewBinder debouncer;
  final MeetingActivity target;

  StartTimeTouchListener(MeetingActivity$$ViewBinder debouncer, MeetingActivity target) {
    this.debouncer = debouncer;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return target.timeStartClicked(event);
  }
}
