package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.j256.ormlite.dao.Dao;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Using a SAX parser, parses the XML poster notes file retrieved from the server. 
 * It only does limited work beyond that, since the only thing the file contains is a bunch
 * of notes for posters. We just have to associate the notes with the poster data from the database.
 * <br/><h3>File Structure</h3>
 * posterNotes &gt; notes &gt; notesPosterID<br/>
 * posterNotes &gt; notes &gt; notesText<br/>
 */
public final class PosterNotesParser extends ConferenceXmlHandler {
	/**
	 * Whether we are currently inside a notes tag.
	 */
	private boolean inNotes = false;
	
	/**
	 * The database access object for PosterData objects.
	 */
	Dao<PosterData, String> posterDao = null;
	
	/**
	 * The collection of newly parsed notes, keyed by poster ID.
	 */
	HashMap<String, String> notesByPosterId = null;
	
	/**
	 * The ID of the currently parsed poster notes.
	 */
	private String currentPosterId = null;
	
	/**
	 * The text of the currently parsed poster notes.
	 */
	private String currentNotesText = null;
	
	/**
	 * Initializes the PosterNotesParser with the given context.
	 */
	public PosterNotesParser(Context c, Conference e) {
		super(c,e);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		posterDao = database.getTableDao(PosterData.class);
		notesByPosterId = new HashMap<String, String>();
	}
	
	@Override
	public final void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		if (!localName.equals("posterNotes") && localName.equals("notes")) {
			inNotes = true;
		} 
	}

	@Override
	public final void endElement(String uri, String localName, String name) throws SAXException {
		try {
			// Saves the buffer to the local string
	        final String value = textBuffer.toString();
	        
	        // Resets the buffer
	        textBuffer.setLength(0);
	        
	        if (localName.equals("posterNotes")) {
				parsed = true;
				posterDao.callBatchTasks(new PosterNotesSaveTask(this));
			} else if (localName.equals("notes")) {
				inNotes = false;
				notesByPosterId.put(currentPosterId, currentNotesText);
			} else {
				if (localName.equals("notesPosterID")) {
					currentPosterId = AppUtils.decodeBase64(value);
				} else if (localName.equals("notesText")) {
					currentNotesText = AppUtils.decodeBase64(value);
				}
			}
		} catch (Exception e) {
			// Ignored, but for a failed save of the whole document
			if (localName.equals("posterNotes")) {
				throw new SAXException(e);
			}
		}

	}

}
