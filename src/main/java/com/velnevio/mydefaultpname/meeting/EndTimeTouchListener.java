/*
 * Passes every touch on the end-time field to MeetingActivity.timeEndClicked, whose boolean result
 * tells Android whether the touch was consumed.
 */
package com.velnevio.mydefaultpname.meeting;

import android.view.MotionEvent;
import android.view.View;

final class EndTimeTouchListener implements View.OnTouchListener {
  final MeetingActivity$$ViewBinder debouncer;
  final MeetingActivity target;

  EndTimeTouchListener(MeetingActivity$$ViewBinder debouncer, MeetingActivity target) {
    this.debouncer = debouncer;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return target.timeEndClicked(event);
  }
}
