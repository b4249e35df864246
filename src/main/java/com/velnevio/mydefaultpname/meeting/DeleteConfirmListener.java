/*
 * Handles the confirming button of a delete dialog: it calls syncDeletion, deletes the stored
 * meetingData row, finishes the activity, then dismisses the dialog.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final MeetingActivity target;

  DeleteConfirmListener(MeetingActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    target.syncDeletion();
    target.meetingDataDao.delete2(target.meetingData);
    target.finish();
    dialog.dismiss();
  }
}
