/*
 * Dialog button handler for the meeting screen that just dismisses the dialog, whichever button
 * fired.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
  final MeetingActivity target;

  DismissListener(MeetingActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
