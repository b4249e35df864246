/*
 * Edits one personal meeting, or creates one when launched without an id. onCreate either loads
 * the MeetingData through MeetingDataDao and fills the six EditTexts from it, or starts from an
 * empty record and hides the delete button. startCalendar and endCalendar hold the picked day and
 * times: the date picker sets the day on both, and each time picker is seeded from its own
 * calendar. updateClicked copies the text fields back into the record, creates or updates it, then
 * records a syncable entry through SyncDataDao. The DAO opened in onCreate is used until onDestroy
 * closes it.
 */
package com.velnevio.mydefaultpname.meeting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.ServerTimeConverter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import butterknife.ButterKnife;

/**
 * Adds, edits or deletes a personal meeting of "My Schedule".
 */
public class MeetingActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

	/**
	 * The id travels as a String and is parsed with Integer.valueOf in onCreate, so a non-numeric
	 * id throws NumberFormatException.
	 */
	private static final String MEETING_ID_EXTRA = "meetingId";

	/**
	 * Package-private so MeetingActivity$$ViewBinder, in the same package, can assign them during
	 * ButterKnife.bind.
	 */
	EditText title;
	EditText date;
	EditText startTime;
	EditText endTime;
	EditText location;
	EditText notes;

	/**
	 * Both calendars start at the current time; onCreate overwrites them only when an existing
	 * meeting is loaded.
	 */
	Calendar startCalendar = Calendar.getInstance();
	Calendar endCalendar = Calendar.getInstance();

	/**
	 * An id of 0 marks a record that has not been stored yet; updateClicked uses this to choose
	 * between create2 and update2.
	 */
	MeetingData meetingData = null;
	MeetingDataDao meetingDataDao = null;

	/**
	 * Opens the meeting with the id, or a new meeting when the id is null.
	 */
	public static void launch(Activity activity, String meetingId) {
		Intent intent = new Intent(activity, MeetingActivity.class);
		// A null id is stored as a null extra, and getStringExtra then returns null, which
		// onCreate treats as add mode.
		intent.putExtra(MEETING_ID_EXTRA, meetingId);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meeting);
		ButterKnife.bind(this);

		meetingDataDao = new MeetingDataDao(this);
		String meetingId = getIntent().getStringExtra(MEETING_ID_EXTRA);
		if (meetingId == null) {
			meetingData = new MeetingData();
			// A new meeting has no stored row, so there is nothing the delete button could remove.
			findViewById(R.id.delete).setVisibility(View.GONE);
		} else {
			meetingData = meetingDataDao.getById(Integer.valueOf(meetingId));
			title.setText(meetingData.getTitle());
			date.setText(meetingData.getDate());
			startTime.setText(meetingData.getStartTime());
			endTime.setText(meetingData.getEndTime());
			location.setText(meetingData.getLocation());
			notes.setText(meetingData.getNotes());
			meetingData.setCalculatedStartUnix(startCalendar, getTimeConverter());
			// endCalendar copies startCalendar's instant, so the end-time picker first opens at
			// the start time rather than at the stored end time.
			endCalendar.setTime(startCalendar.getTime());
		}
	}

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy; updateClicked uses this DAO until then.
		meetingDataDao.close();
		super.onDestroy();
	}

	private ServerTimeConverter getTimeConverter() {
		// A new converter is built on each call; a uto value that is not an integer string makes
		// parseInt throw NumberFormatException.
		return new ServerTimeConverter(Integer.parseInt(getConference().getConfig().getUto()));
	}

	boolean dateClicked(MotionEvent event) {
		// Only the finger lifting opens the dialog, so the down and move events of one tap open
		// nothing; returning true marks every event as handled.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			DatePickerDialog.newInstance(this, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
					startCalendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "date");
		}
		return true;
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		// Calendar.set(year, month, day) keeps the hour and minute already held, so a time picked
		// earlier survives a change of day.
		startCalendar.set(year, monthOfYear, dayOfMonth);
		endCalendar.set(year, monthOfYear, dayOfMonth);
		// monthOfYear is zero-based, so 2 is shown as 3; the day and month are not zero-padded.
		date.setText(String.format("%d/%d/%d", monthOfYear + 1, dayOfMonth, year));
	}

	boolean timeStartClicked(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The false argument turns off 24-hour mode, so the picker shows AM and PM.
			TimePickerDialog.newInstance(new StartTimePickerListener(this), startCalendar.get(Calendar.HOUR_OF_DAY),
					startCalendar.get(Calendar.MINUTE), false).show(getFragmentManager(), "startTime");
		}
		return true;
	}

	boolean timeEndClicked(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			TimePickerDialog.newInstance(new EndTimePickerListener(this), endCalendar.get(Calendar.HOUR_OF_DAY),
					endCalendar.get(Calendar.MINUTE), false).show(getFragmentManager(), "endTime");
		}
		return true;
	}

	void cancelClicked() {
		finish();
	}

	/**
	 * Saves the meeting and sends it to the server.
	 */
	void updateClicked() {
		// Read before any setter runs; an id of 0 means the record was never stored.
		boolean isNew = meetingData.getId() == 0;
		meetingData.setAppEventID(getConference().getEventId());
		meetingData.setAppClientID(getConference().getClientId());
		meetingData.setTitle(title.getText().toString());
		meetingData.setDate(date.getText().toString());
		meetingData.setStartTime(startTime.getText().toString());
		meetingData.setEndTime(endTime.getText().toString());
		meetingData.setLocation(location.getText().toString());
		meetingData.setNotes(notes.getText().toString());
		// Uses a fresh Calendar, so startCalendar and endCalendar are left untouched by a save.
		meetingData.setCalculatedStartUnix(Calendar.getInstance(), getTimeConverter());
		if (isNew) {
			meetingDataDao.create2(meetingData);
		} else {
			meetingDataDao.update2(meetingData);
		}

		// Opened and closed around the single createSyncable call. The true flag here, against
		// false in syncDeletion, separates a save from a deletion.
		SyncDataDao syncDataDao = new SyncDataDao(this, getConference());
		meetingData.createSyncable(this, syncDataDao, getConference(), true);
		syncDataDao.close();
		// The screen closes only after the record is written and the sync entry is created.
		finish();
	}

	/**
	 * Asks whether the meeting should be deleted.
	 */
	void deleteClicked() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(getString(R.string.delete_verification));
		dialog.setMessage(String.format(getString(R.string.meeting_delete_verification), meetingData.getTitle()));
		// Back or a tap outside dismisses the dialog without deleting anything.
		dialog.setCancelable(true);
		// Both button listeners get this activity; a deletion is only reached through the positive
		// button.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DeleteConfirmListener(this));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DismissListener(this));
		dialog.show();
	}

	/**
	 * Sends the deletion of the meeting to the server.
	 */
	void syncDeletion() {
		// Opens its own SyncDataDao because it runs apart from updateClicked's save path.
		SyncDataDao syncDataDao = new SyncDataDao(this, getConference());
		meetingData.createSyncable(this, syncDataDao, getConference(), false);
		syncDataDao.close();
	}
}
