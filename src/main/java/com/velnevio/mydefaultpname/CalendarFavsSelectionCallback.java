package com.velnevio.mydefaultpname;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.permission.PermissionCallback;

final class CalendarFavsSelectionCallback implements PermissionCallback {
	final CalendarFavsSelectionActivity activity;
	final int optionValue;

	CalendarFavsSelectionCallback(CalendarFavsSelectionActivity activity,
			int optionValue) {
		this.activity = activity;
		this.optionValue = optionValue;
	}

	/**
	 * Request code used for this permission check.
	 */
	@Override
	public final int getRequestCode() {
		return 0;
	}

	/**
	 * Once we're allowed to proceed, save the selected option and go.
	 */
	@Override
	public final void onPermissionGranted() {
		activity.getSettings().setCalendarFavsOption(optionValue);
		activity.applyCalendarFavsOption();
		activity.proceed();
	}

	/**
	 * If the user has denied permissions, show the calendar permission message.
	 */
	@Override
	public final void onPermissionDenied() {
		activity.showMessage(activity.getString(R.string.calendar_permission_required));
	}
}
