package com.velnevio.mydefaultpname.activities;

/**
 * Screens that {@link ActivityLauncher} can start.
 */
public enum ActivityType {
	EXHIBITOR_HUB
}
