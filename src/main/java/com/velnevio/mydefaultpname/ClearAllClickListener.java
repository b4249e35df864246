/*
 * Removes every stroke and highlight from the current slide on click. It empties that slide's
 * segment list in place, repaints the canvas from the now-empty list, refreshes the slide view and
 * closes the popups.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.slides.SlideDrawState;

final class ClearAllClickListener implements View.OnClickListener {

  private final DrawSlideActivity activity;

  ClearAllClickListener(DrawSlideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    SlideDrawState slideState = activity.slideStates.get(activity.currentSlide);
    slideState.getSegments().clear();
    // Passing false repaints without popping anything, which is required here because the list is
    // already empty.
    activity.redrawSegments(slideState.getSegments(), slideState.getCanvas(), false);
    activity.slideStates.get(activity.currentSlide).getView().invalidate();
    activity.dismiss(null);
  }
}
