package com.velnevio.mydefaultpname.events;

/** eventbus event. posted when something fails to load, with a message for the user */
public final class ErrorEvent {

	private String message = null;

	public ErrorEvent(String message) {
		this.message = message;
	}
}
