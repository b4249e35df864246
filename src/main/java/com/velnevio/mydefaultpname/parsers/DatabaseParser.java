package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.db.AppDatabaseHelper;

import org.xml.sax.SAXException;

/**
 * A parser base that opens the database when a document starts and closes it
 * when the document ends.
 */
public class DatabaseParser extends BaseXmlHandler {
	/**
	 * The database helper.
	 */
	protected AppDatabaseHelper database = null;
	
	/**
	 * Initializes the parser with the given context.
	 */
	public DatabaseParser(Context c) {
		super(c);
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		database = AppDatabaseHelper.getInstance(context);
	}
	
	@Override
	public void endDocument() throws SAXException {
		database.close();
	}
}
