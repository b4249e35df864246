/*
 * Dialog button handler for the schedule search list that closes its dialog, whatever button was
 * pressed.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
  final SearchItemClickListener target;

  DismissDialogListener(SearchItemClickListener target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
