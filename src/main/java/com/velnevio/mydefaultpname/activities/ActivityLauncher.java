package com.velnevio.mydefaultpname.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velnevio.mydefaultpname.booths.BoothDisplayActivity;

/**
 * Builds the intents for the screens named by {@link ActivityType}.
 */
public final class ActivityLauncher {

	private ActivityLauncher() {
		//prevent instantiation
	}

	/**
	 * Creates an Intent for the screen of the given type, carrying the extras.
	 */
	public static Intent createIntent(Context c, ActivityType type, Bundle extras) {
		Intent i = new Intent(c, classFor(type));
		i.putExtras(extras);
		return i;
	}

	private static Class<?> classFor(ActivityType type) {
		switch (type) {
		case EXHIBITOR_HUB:
		default:
			// the exhibitor's own screen, which reads the "boothId" extra
			return BoothDisplayActivity.class;
		}
	}
}
