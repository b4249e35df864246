/*
 * Opens a presentation badge's link on click, handing the badge URL and the display activity to
 * the navigator's URL opener.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.PresentationBadge;

final class NavigateClickListener2 implements View.OnClickListener {

  private final PresentationDisplayActivity activity;
  private final PresentationBadge presentationItem;

  NavigateClickListener2(PresentationDisplayActivity activity,
      PresentationBadge badge) {
    this.activity = activity;
    this.presentationItem = badge;
  }

  @Override
  public void onClick(View v) {
    Navigator.openUrl(activity, presentationItem.getBadgeUrl());
  }
}
