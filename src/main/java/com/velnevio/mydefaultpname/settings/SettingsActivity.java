/*
 * Binds checkboxes to the shared SettingsInfo and, after every click, writes the whole object back
 * through a new SettingsDao.
 */
package com.velnevio.mydefaultpname.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;

/**
 * The user's settings, kept in the SettingsInfo row of the container DB: downloads over Wi-Fi only and
 * high resolution slides; from the container's screens (settings type 1) also its test tile layout.
 */
public class SettingsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		SettingsInfo settings = getSettingsInfo();
		((CheckBox) findViewById(R.id.wifi_only_cb)).setChecked(settings.isWifiOnly());
		((CheckBox) findViewById(R.id.retina_slides_cb)).setChecked(settings.isRetinaSlidesWhenAvailable());
		CheckBox jsonTesting = (CheckBox) findViewById(R.id.json_testing_cb);
		jsonTesting.setChecked(settings.isContainerJsonTesting());
		// The testing checkbox is shown only when the settingsType extra is 1; a missing extra
		// defaults to 0 and hides it.
		jsonTesting.setVisibility(getIntent().getIntExtra("settingsType", 0) == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected final CharSequence getTitleText() {
		return getString(R.string.settings);
	}

	public void wifiOnlyClicked(View v) {
		getSettingsInfo().setWifiOnly(((CheckBox) v).isChecked());
		// Besides the value, a flag records that the user made a choice, even when unchecking;
		// jsonTestingClicked sets no such flag.
		getSettingsInfo().setWifiDownloadSet(true);
		saveSettings();
	}

	public void retinaSlidesClicked(View v) {
		getSettingsInfo().setRetinaSlidesWhenAvailable(((CheckBox) v).isChecked());
		getSettingsInfo().setRetinaSlidesOptionSet(true);
		saveSettings();
	}

	public void jsonTestingClicked(View v) {
		getSettingsInfo().setContainerJsonTesting(((CheckBox) v).isChecked());
		saveSettings();
	}

	private void saveSettings() {
		// A DAO is opened and closed for each save rather than held by the activity.
		SettingsDao settingsDao = new SettingsDao(this);
		settingsDao.update2(getSettingsInfo());
		settingsDao.close();
	}
}
