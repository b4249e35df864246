package com.velnevio.mydefaultpname.grabbag.events;

/**
 * Posted when the grab bag grid of a widget has been downloaded again.
 */
public final class GrabBagWidgetEvent {

	private final String widgetId;

	public GrabBagWidgetEvent(String widgetId) {
		this.widgetId = widgetId;
	}

	public final String getWidgetId() {
		return widgetId;
	}
}
