/*
 * Base for handlers that write parsed data for one conference. It holds the target Conference,
 * gets the database helper when a document starts and closes it when the document ends, so
 * startDocument must run before endDocument.
 */
package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;

import org.xml.sax.SAXException;

public class ConferenceXmlHandler extends BaseXmlHandler {
	protected DatabaseHelper database = null;
	public Conference conference = null;
	
	public ConferenceXmlHandler(Context context, Conference conference) {
		super(context);
		this.conference = conference;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		database = DatabaseHelper.getInstance(context);
	}

	@Override
	public void endDocument() throws SAXException {
		// Does not call the parent's endDocument, whose body is empty.
		database.close();
	}
}
