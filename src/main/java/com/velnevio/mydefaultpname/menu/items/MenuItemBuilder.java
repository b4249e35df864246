/*
 * Collects the activity, callbacks and content objects that a menu item may need, through chained
 * setters. Each setter stores one value and returns the same builder. Every field starts null and
 * any may stay unset, so code reading the builder must handle null. The builder only holds
 * references: it validates nothing and calls nothing on the values it stores. The fields are
 * package-private, so classes in this package can read them directly.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.app.Activity;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.bitly.Shareable;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerData;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.menu.BookmarkToggle;
import com.velnevio.mydefaultpname.menu.MenuActionCallback;
import com.velnevio.mydefaultpname.menu.MenuMarker;
import com.velnevio.mydefaultpname.menu.Refreshable;
import com.velnevio.mydefaultpname.menu.SecondaryMenuButton;
import com.velnevio.mydefaultpname.menu.SecondaryMenuJson;
import com.velnevio.mydefaultpname.menu.UrlCallback;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presenters.Presenter;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;

public final class MenuItemBuilder {
	
	/**
	 * The activity is the only value taken at construction, and no setter exists for it.
	 */
	public MenuItemBuilder(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Declared after the constructor, but Java runs field initializers before the constructor
	 * body, so this null does not overwrite the value assigned there.
	 */
	Activity activity = null;
	
	MenuActionCallback menuListener = null;
	/**
	 * Each setter returns this, so calls chain, e.g. new
	 * MenuItemBuilder(a).setLabel(t).setSubtitle(s). A second call to the same setter replaces the
	 * earlier value.
	 */
	public final MenuItemBuilder setMenuListener(MenuActionCallback menuListener) {
		this.menuListener = menuListener;
		return this;
	}
	
	Shareable shareable = null;
	public final MenuItemBuilder setShareable(Shareable shareable) {
		this.shareable = shareable;
		return this;
	}
	
	BookmarkToggle menuHandler = null;
	public final MenuItemBuilder setMenuHandler(BookmarkToggle menuHandler) {
		this.menuHandler = menuHandler;
		return this;
	}
	
	Conference conference = null;
	public final MenuItemBuilder setConference(Conference conference) {
		this.conference = conference;
		return this;
	}
	
	Refreshable menuDelegate = null;
	public final MenuItemBuilder setMenuDelegate(Refreshable menuDelegate) {
		this.menuDelegate = menuDelegate;
		return this;
	}
	
	Presentation presentation = null;
	public final MenuItemBuilder setPresentation(Presentation presentation) {
		this.presentation = presentation;
		return this;
	}
	
	BoothData booth = null;
	public final MenuItemBuilder setBooth(BoothData booth) {
		this.booth = booth;
		return this;
	}
	
	PosterData poster = null;
	public final MenuItemBuilder setPoster(PosterData poster) {
		this.poster = poster;
		return this;
	}
	
	/**
	 * No setter exists for menuSource, so it stays null unless code in this package assigns the
	 * field directly.
	 */
	MenuMarker menuSource = null;

	String label = null;
	public final MenuItemBuilder setLabel(String label) {
		this.label = label;
		return this;
	}
	
	String subtitle = null;
	public final MenuItemBuilder setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}
	
	/**
	 * Like menuSource, note has no setter and can only be set by direct field assignment within
	 * the package.
	 */
	String note = null;
	
	UrlCallback menuHost = null;
	public final MenuItemBuilder setMenuHost(UrlCallback menuHost) {
		this.menuHost = menuHost;
		return this;
	}
	
	BoothSpeakerData boothSpeaker = null;
	public final MenuItemBuilder setBoothSpeaker(BoothSpeakerData boothSpeaker) {
		this.boothSpeaker = boothSpeaker;
		return this;
	}
	
	AccountDetails account = null;
	public final MenuItemBuilder setAccount(AccountDetails account) {
		this.account = account;
		return this;
	}
	
	String twitterHandle = null;
	public final MenuItemBuilder setTwitterHandle(String twitterHandle) {
		this.twitterHandle = twitterHandle;
		return this;
	}
	
	SecondaryMenuButton secondaryMenuButton = null;
	public final MenuItemBuilder setSecondaryMenuButton(SecondaryMenuButton secondaryMenuButton) {
		this.secondaryMenuButton = secondaryMenuButton;
		return this;
	}
	
	/**
	 * Unlike the other fields, this one is public and has no setter, so any class can assign it
	 * directly.
	 */
	public SecondaryMenuJson secondaryMenuJson = null;
	
	ScheduleData schedule = null;
	public final MenuItemBuilder setSchedule(ScheduleData schedule) {
		this.schedule = schedule;
		return this;
	}
	
	/**
	 * The fields from here on have no explicit initializer, but as object fields they still
	 * default to null.
	 */
	Presenter presenter;
	public final MenuItemBuilder setPresenter(Presenter presenter) {
		this.presenter = presenter;
		return this;
	}
	
	String keyText;
	public final MenuItemBuilder setKeyText(String text) {
		this.keyText = text;
		return this;
	}
	
	String valueText;
	public final MenuItemBuilder setValueText(String text) {
		this.valueText = text;
		return this;
	}
	
	String hintText;
	public final MenuItemBuilder setHintText(String text) {
		this.hintText = text;
		return this;
	}
	
	PosterSpeakerItem speakerPosterData;
	public final MenuItemBuilder setSpeakerPosterData(PosterSpeakerItem speakerPosterData) {
		this.speakerPosterData = speakerPosterData;
		return this;
	}
	
	WidgetReportTracker tile;
	public final MenuItemBuilder setTile(WidgetReportTracker tile) {
		this.tile = tile;
		return this;
	}
	
}
