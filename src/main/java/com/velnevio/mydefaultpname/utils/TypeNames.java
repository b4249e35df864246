/*
 * Maps the numeric page type IDs 0 to 26 to the type-name strings used for them. A new type needs
 * both a constant and a matching case in getTypeName.
 */
package com.velnevio.mydefaultpname.utils;

public final class TypeNames {

    /**
     * Definition of page type IDs.
     */
	private final static int CONTAINER = 0;
	private final static int PRESENTATION = 1;
	private final static int POSTER = 2;
	private final static int APP_USER = 3;
	private final static int ATTENDEE = 4;
	private final static int BOOTH = 5;
	private final static int PRESENTER = 6;
	private final static int SPEAKER = 7;
	private final static int CONFIG = 8;
	private final static int NEWS = 9;
	private final static int ACCOUNT = 10;
	private final static int MAP = 11;
	private final static int SCHEDULE = 12;
	private final static int EVENT = 13;
	private final static int MESSAGE = 14;
	private final static int PRESENTATION_NOTE = 15;
	private final static int BOOTH_NOTE = 16;
	private final static int TASK = 17;
	private final static int SURVEY = 18;
	private final static int ACHIEVEMENT = 19;
	private final static int WHOS_WHO = 20;
	/**
	 * Only PLAYER and POSTER_NOTE are public, so outside this class the other IDs can only be
	 * passed as raw numbers.
	 */
	public final static int PLAYER = 21;
	public final static int POSTER_NOTE = 22;
	private final static int HOME_SCREEN_GRID = 23;
	private final static int GRAB_BAG = 24;
	private final static int FAQ = 25;
	private final static int INSTANT_MEETING = 26;
	
	/**
	 * Each case is keyed on a constant, so the order of the cases does not matter. If two
	 * constants shared a value, the duplicate case labels would fail to compile.
	 */
	public static String getTypeName(int type) {
		switch (type) {
			case CONTAINER: return "Container";
			case PRESENTATION: return "Presentation";
			case POSTER: return "Poster";
			case APP_USER: return "AppUser";
			case WHOS_WHO: return "WhosWho";
			case ATTENDEE: return "Attendee";
			case BOOTH: return "Booth";
			case PRESENTER: return "Presenter";
			case SPEAKER: return "Speaker";
			case CONFIG: return "Config";
			case NEWS: return "News";
			case ACCOUNT: return "Account";
			case MAP: return "Map";
			case SCHEDULE: return "Schedule";
			case EVENT: return "Event";
			case MESSAGE: return "Message";
			case PRESENTATION_NOTE: return "PresentationNote";
			// Here the returned name differs from the constant: BOOTH_NOTE (16) gives
			// ExhibitorNote, just as INSTANT_MEETING (26) gives Meeting.
			case BOOTH_NOTE: return "ExhibitorNote";
			case TASK: return "Task";
			case SURVEY: return "Survey";
			case ACHIEVEMENT: return "Achievement";
			case PLAYER: return "Player";
			case POSTER_NOTE: return "PosterNote";
			case HOME_SCREEN_GRID: return "HomeScreenGrid";
			case GRAB_BAG: return "GrabBag";
			case FAQ: return "FAQ";
			case INSTANT_MEETING: return "Meeting";
			// Any ID outside 0 to 26, such as -1 or 27, yields an empty string.
			default: return "";
		}
	}
	

}
