/*
 * Shows details for one presentation badge on click, passing the badge's name to the display
 * activity captured at construction.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.presentations.PresentationBadge;

final class DetailsClickListener implements View.OnClickListener {

  private final PresentationDisplayActivity activity;
  private final PresentationBadge presentationItem;

  DetailsClickListener(PresentationDisplayActivity activity, PresentationBadge badge) {
    this.activity = activity;
    this.presentationItem = badge;
  }

  @Override
  public void onClick(View v) {
    activity.showBadgeDetails(presentationItem.getBadgeName());
  }
}
