/*
 * SAX handler that turns the exhibitor feed into BoothData and BoothSpeakerData objects and stores
 * them when the document ends. startDocument resets both lists and startElement opens a record.
 * endElement either closes the record or passes the element's text to invokeSetter on the open
 * record. endDocument saves the booths in one ORMLite batch through BoothSaveTask, which reads
 * this handler's booths and dao fields, and hands the speakers to BoothSpeakerManager.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;

import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerData;
import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerManager;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses the exhibitor feed: &lt;boothData&gt; and &lt;boothSpeakerData&gt; records
 * whose child elements are named like the fields of {@link BoothData} and
 * {@link BoothSpeakerData}, each value Base64. Saves them when the feed ends.
 */
public final class BoothParseHandler extends ConferenceXmlHandler {

	/**
	 * Package-visible, like dao, so that BoothSaveTask can read it.
	 */
	List<BoothData> booths = null;
	private List<BoothSpeakerData> speakers = null;
	private BoothData currentBooth = null;
	private BoothSpeakerData currentSpeaker = null;
	Dao<BoothData, String> dao = null;

	public BoothParseHandler(Context context, Conference conference) {
		super(context, conference);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		booths = new ArrayList<BoothData>();
		speakers = new ArrayList<BoothSpeakerData>();
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if (localName.equals("boothData")) {
			currentBooth = new BoothData();
		} else if (localName.equals("boothSpeakerData")) {
			currentSpeaker = new BoothSpeakerData();
		}
		// Clearing here drops the text between tags, so each leaf element's value holds only its
		// own characters.
		textBuffer.setLength(0);
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		String value = textBuffer.toString();
		textBuffer.setLength(0);

		if (localName.equals("boothData")) {
			booths.add(currentBooth);
			currentBooth = null;
		} else if (localName.equals("boothSpeakerData")) {
			speakers.add(currentSpeaker);
			currentSpeaker = null;
		} else if (currentBooth != null) {
			invokeSetter(currentBooth, localName, value);
		} else if (currentSpeaker != null) {
			invokeSetter(currentSpeaker, localName, value);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		try {
			// The dao must be set before the batch runs, because BoothSaveTask reads handler.dao.
			dao = database.getTableDao(BoothData.class);
			dao.callBatchTasks(new BoothSaveTask(this));

			BoothSpeakerManager speakerManager = new BoothSpeakerManager(context, conference);
			speakerManager.createOrUpdate(speakers);
			speakerManager.close();
			// parsed stays false if saving throws. The exception is logged, and the superclass
			// endDocument still runs.
			parsed = true;
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		super.endDocument();
	}
}
