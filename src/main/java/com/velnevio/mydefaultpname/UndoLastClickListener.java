/*
 * On click, removes the current slide's newest highlight or pen stroke, then closes the popups.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.slides.SlideDrawState;

/**
*
* Undoes the last drawn segment and dismisses the popups.
*/

final class UndoLastClickListener implements View.OnClickListener {

  private final DrawSlideActivity activity;

  UndoLastClickListener(DrawSlideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    SlideDrawState slideState = activity.slideStates.get(activity.currentSlide);
    // This check guards redrawSegments, whose first pop would fail on an empty list; with no
    // segments, the click only closes the popups.
    if (slideState.getSegments().size() > 0) {
      activity.redrawSegments(slideState.getSegments(), slideState.getCanvas(), true);
    }
    activity.dismiss(null);
  }
}
