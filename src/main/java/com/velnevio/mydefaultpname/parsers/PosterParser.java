/*
 * Turns server XML into PosterData rows: SAX callbacks build one PosterData per posterData
 * element, collect them in a list, and on the closing eventInformation tag hand this parser to a
 * PosterSaveTask run through the DAO's callBatchTasks. startDocument must run first, since it
 * fetches the DAO and creates the list that endElement fills. The inherited textBuffer is read and
 * emptied at every closing tag, so each field gets only the text since the previous closing tag.
 * Field values arrive Base64-encoded and are decoded before they are set on the poster.
 */
package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The PosterParser parses XML downloaded from the server and stores it into an
 * SQLite database as a list of PosterData objects.
 * 
 * Structure of database file: <br/>
 * eventInformation &gt; posterData &gt; [data]
 */
public final class PosterParser extends ConferenceXmlHandler {
	/**
	 * Whether the parser is currently parsing a poster tag.
	 */
	private boolean inPosterData = false;

	/**
	 * The currently parsed poster data.
	 */
	private PosterData currentPoster = new PosterData();

	/**
	 * The temporary list of posters for the current parsing session.
	 */
	List<PosterData> posters = null;

	/**
	 * A DAO for saving objects into the database.
	 */
	Dao<PosterData, String> posterDao = null;

	/**
	 * Initializes the poster parser.
	 */
	public PosterParser(Context c, Conference e) {
		super(c, e);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		// The DAO and list are created per document, not in the constructor, so both stay null
		// until startDocument runs and endElement would fail on them before that.
		posterDao = database.getTableDao(PosterData.class);
		posters = new ArrayList<PosterData>();
	}

	@Override
	public final void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		try {
			// Only an opening posterData tag changes state, starting a fresh object so values from
			// the previous poster never carry over; every other opening tag is passed over.
			if (!localName.equals("eventInformation")
					&& localName.equals("posterData")) {
				inPosterData = true;
				currentPoster = new PosterData();
			}
		} catch (Exception e) {
			// Ignored
		}
	}

	@Override
	public final void endElement(String uri, String localName, String name)
			throws SAXException {
		// Saves the buffer to the local string
		final String value = textBuffer.toString();

		// Resets the buffer
		textBuffer.setLength(0);

		if (localName.equals("eventInformation")) {
			try {
				// parsed is set before the save, so it stays true even when the batch throws and
				// the exception is only logged.
				parsed = true;
				// The task is given this parser itself rather than a copy, so it works on the
				// posters list as built during parsing.
				posterDao.callBatchTasks(new PosterSaveTask(this));
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		} else if (localName.equals("posterData")) {
			// Closing posterData stops field capture and adds the finished object; a poster is
			// added even if none of its child fields appeared.
			inPosterData = false;
			posters.add(currentPoster);
		} else {
			// Child elements outside a posterData element are dropped, since inPosterData is true
			// only between its opening and closing tags.
			if (inPosterData) {
				if (localName.equals("id")) {
					// Every recognised field is Base64-decoded through AppUtils before it is set,
					// and each tag name maps to the setter of the same name, for example abstract
					// to setAbstract.
					currentPoster.setId(AppUtils.decodeBase64(value));
				} else if (localName.equals("changeToken")) {
					currentPoster
							.setChangeToken(AppUtils.decodeBase64(value));
				} else if (localName.equals("exists")) {
					currentPoster.setExists(AppUtils.decodeBase64(value));
				} else if (localName.equals("harvPID")) {
					currentPoster.setHarvPID(AppUtils.decodeBase64(value));
				} else if (localName.equals("track")) {
					currentPoster.setTrack(AppUtils.decodeBase64(value));
				} else if (localName.equals("number")) {
					currentPoster.setNumber(AppUtils.decodeBase64(value));
				} else if (localName.equals("numberNumeric")) {
					currentPoster.setNumberNumeric(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("date")) {
					currentPoster.setDate(AppUtils.decodeBase64(value));
				} else if (localName.equals("startUNIX")) {
					currentPoster
							.setStartUNIX(AppUtils.decodeBase64(value));
				} else if (localName.equals("endUNIX")) {
					currentPoster.setEndUNIX(AppUtils.decodeBase64(value));
				} else if (localName.equals("start")) {
					currentPoster.setStart(AppUtils.decodeBase64(value));
				} else if (localName.equals("end")) {
					currentPoster.setEnd(AppUtils.decodeBase64(value));
				} else if (localName.equals("title")) {
					currentPoster.setTitle(AppUtils.decodeBase64(value));
				} else if (localName.equals("abstract")) {
					currentPoster.setAbstract(AppUtils.decodeBase64(value));
				} else if (localName.equals("keywords")) {
					currentPoster
							.setKeywords(AppUtils.decodeBase64(value));
				} else if (localName.equals("name")) {
					currentPoster.setName(AppUtils.decodeBase64(value));
				} else if (localName.equals("fn")) {
					currentPoster.setFn(AppUtils.decodeBase64(value));
				} else if (localName.equals("ln")) {
					currentPoster.setLn(AppUtils.decodeBase64(value));
				} else if (localName.equals("position")) {
					currentPoster
							.setPosition(AppUtils.decodeBase64(value));
				} else if (localName.equals("org")) {
					currentPoster.setOrg(AppUtils.decodeBase64(value));
				} else if (localName.equals("biography")) {
					currentPoster.setBiography(AppUtils.decodeBase64(value));
				} else if (localName.equals("photo")) {
					currentPoster.setPhoto(AppUtils.decodeBase64(value));
				} else if (localName.equals("authorList")) {
					currentPoster.setAuthorList(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("harvPresenterID")) {
					currentPoster.setHarvPresenterID(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("bookmarked")) {
					currentPoster.setBookmarked(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("notes")) {
					currentPoster.setNotes(AppUtils.decodeBase64(value));
				} else if (localName.equals("titleSorting")) {
					currentPoster.setTitleSorting(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("session")) {
					currentPoster.setSession(AppUtils.decodeBase64(value));
				} else if (localName.equals("audio")) {
					currentPoster.setAudio(AppUtils.decodeBase64(value));
				} else if (localName.equals("buttons")) {
					currentPoster.setButtons(AppUtils.decodeBase64(value));
				} else if (localName.equals("topic")) {
					currentPoster.setTopic(AppUtils.decodeBase64(value));
				} else if (localName.equals("city")) {
					currentPoster.setCity(AppUtils.decodeBase64(value));
				} else if (localName.equals("state")) {
					currentPoster.setState(AppUtils.decodeBase64(value));
				} else if (localName.equals("country")) {
					currentPoster.setCountry(AppUtils.decodeBase64(value));
				} else if (localName.equals("synchStamp")) {
					currentPoster.setSynchStamp(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("speakerBookmarked")) {
					currentPoster.setSpeakerBookmarked(AppUtils
							.decodeBase64(value));
				} else if (localName.equals("handout")) {
					currentPoster.setHandout(AppUtils.decodeBase64(value));
				} else if (localName.equals("addedToContacts")) {
					currentPoster.setAddedToContacts(AppUtils
							.decodeBase64(value));
				} else {
					// Any other tag inside a poster goes to reportUnknownElement together with the
					// poster and its raw, undecoded text.
					reportUnknownElement(currentPoster, localName, value);
				}
			}
		}
	}
}
