/*
 * Applies the time picked for a meeting's end to MeetingActivity.endCalendar and writes it as a
 * 12-hour label into the endTime field.
 */
package com.velnevio.mydefaultpname.meeting;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

final class EndTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final MeetingActivity target;

    EndTimePickerListener(MeetingActivity target) {
        this.target = target;
    }

    @Override
    public final void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Only the time of day changes; the calendar's date fields are left as they were.
        target.endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        target.endCalendar.set(Calendar.MINUTE, minute);
        target.endCalendar.set(Calendar.SECOND, second);

        // Shown as 12-hour time with an AM/PM suffix
        String minSuffix = "AM";
        if (hourOfDay >= 12) {
            minSuffix = "PM";
        }

        int hours = 12;
        // Hours 0 and 12 both show as 12, so 0 gives 12 AM, 12 gives 12 PM and 15 gives 3 PM;
        // minutes are zero-padded, so 9 and 5 give 9:05 AM.
        if(hourOfDay != 0 && hourOfDay != 12) {
            hours = hourOfDay % 12;
        }

        // Set the TextView's contents
        target.endTime.setText(String.format("%d:%02d %s", hours, minute, minSuffix));
    }
}
