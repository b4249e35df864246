/*
 * Applies the time picked for a meeting's start to MeetingActivity.startCalendar and writes it as
 * a 12-hour label into the startTime field.
 */
package com.velnevio.mydefaultpname.meeting;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

final class StartTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final MeetingActivity target;

    StartTimePickerListener(MeetingActivity target) {
        this.target = target;
    }

    @Override
    public final void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {

        // Only the time of day changes; the date already in startCalendar is kept.
        target.startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        target.startCalendar.set(Calendar.MINUTE, minute);
        target.startCalendar.set(Calendar.SECOND, second);

        // Shown as 12-hour time with an AM/PM suffix
        String minSuffix = "AM";
        if (hourOfDay >= 12) {
            minSuffix = "PM";
        }

        int hours = 12;
        // Midnight and noon both show as 12, so 0 gives 12 AM and 12 gives 12 PM. Other hours
        // wrap, so 7 gives 7 AM and 23 gives 11 PM; minutes are zero-padded.
        if(hourOfDay != 0 && hourOfDay != 12) {
            hours = hourOfDay % 12;
        }

        // Set the TextView's contents
        target.startTime.setText(String.format("%d:%02d %s", hours, minute, minSuffix));
    }
}
