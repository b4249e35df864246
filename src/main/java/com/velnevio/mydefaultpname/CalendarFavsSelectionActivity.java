/*
 * Lets the user choose how bookmarked presentations reach the device calendar. Choosing not to
 * save stores CAL_NO_SAVE, saves it and continues at once. Each save choice first requests
 * WRITE_CALENDAR and passes its option to a CalendarFavsSelectionCallback. applyCalendarFavsOption
 * and proceed are package-private, so other classes in this package can finish the flow.
 */
package com.velnevio.mydefaultpname;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.permission.PermissionRequest;
import com.velnevio.mydefaultpname.settings.SettingsDao;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.utils.AppUtils;

/**
 * Asks whether bookmarked presentations are saved to the device calendar
 * (and with an alert), then continues to the next startup screen.
 */
public class CalendarFavsSelectionActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_favs_selection);
	}

	public void noSavePressed(final View view) {
		// The option is set before saving because applyCalendarFavsOption writes the whole current
		// settings object. The screen moves on only after the save.
		getSettings().setCalendarFavsOption(SettingsInfo.CAL_NO_SAVE);
		applyCalendarFavsOption();
		proceed();
	}

	public void savePressed(final View view) {
		requestCalendar(SettingsInfo.CAL_SAVE);
	}

	public void saveAndAlertPressed(final View view) {
		requestCalendar(SettingsInfo.CAL_SAVE_AND_ALERT);
	}

	private void requestCalendar(final int option) {
		new PermissionRequest(this, new String[] {Manifest.permission.WRITE_CALENDAR},
				new CalendarFavsSelectionCallback(this, option)).requestPermission();
	}

	final SettingsInfo getSettings() {
		return getConference().getSettings();
	}

	/**
	 * Saves the chosen calendar option.
	 */
	final void applyCalendarFavsOption() {
		// Marks the option as chosen before update2 writes the settings record. The DAO is opened
		// and closed for this single write.
		getSettings().setCalendarOptionSet(true);

		final SettingsDao settingsDao = new SettingsDao(this);
		settingsDao.update2(getSettings());
		settingsDao.close();
	}

	final void proceed() {
		startActivity(AppUtils.getStartIntent(this, getAccountDetails(), getAppInfo()));
		finish();
	}
}
