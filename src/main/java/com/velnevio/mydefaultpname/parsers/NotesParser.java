package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses XML notes files for a given conference.
 * Once the data has been parsed, it will be saved into the database in a batch task.
 */
public final class NotesParser extends ConferenceXmlHandler {
	/**
	 * Whether we are currently inside a note element.
	 */
	private boolean inNote = false;
	
	/**
	 * The currently parsed note.
	 */
	private NotesData currentNote = null;
	
	/**
	 * The list of all notes parsed this session.
	 */
	List<NotesData> notes = null;
	
	/**
	 * The database access object for notes data.
	 */
	Dao<NotesData, Integer> notesDao = null;
	
	/**
	 * Initializes the notes parser.
	 */
	public NotesParser(Context c, Conference e) {
		super(c,e);
	}
	
	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		notesDao = database.getTableDao(NotesData.class);
		notes = new ArrayList<NotesData>();
	}

	@Override
	public final void startElement(String uri, String localName, String name, Attributes attributes)
			throws SAXException {
		try {
			// If this is just a NOTE element, we start a new NoteData object and mark that we are inside it.
			if (!localName.equals("notes") && localName.equals("note")) {
				inNote = true;
				currentNote = new NotesData();
			}
		} catch (Exception e) {
			// Ignored
		}

	}

	@Override 
	public final void endElement(String uri, String localName, String name) throws SAXException {
		try {
			// Saves the buffer to the local string
	        final String value = textBuffer.toString();
	        
	        // Resets the buffer
	        textBuffer.setLength(0);
	        
	        if (localName.equals("notes")) {
	        	// After we have parsed the entire document, we transactionally update the database.
	        	parsed = true;
				notesDao.callBatchTasks(new NotesSaveTask(this));
			} else if (localName.equals("note")) {
				inNote = false;
				notes.add(currentNote);
			} else if (inNote) {
				// Otherwise, we set the necessary fields.
				if (localName.equals("notesID")) {
					currentNote.setNotesID(AppUtils.decodeBase64(value));
				} else if (localName.equals("notesUNIXstamp")) {
					currentNote.setNotesUNIXstamp(AppUtils.decodeBase64(value));
				} else if (localName.equals("notesPresentationID")) {
					currentNote.setNotesPresentationID(AppUtils.decodeBase64(value));
				} else if (localName.equals("notesSlideNumber")) {
					currentNote.setNotesSlideNumber(AppUtils.decodeBase64(value));
				} else if (localName.equals("notesText")) {
					currentNote.setNotesText(AppUtils.decodeBase64(value));
				} else if (localName.equals("notesBookmark")) {
					currentNote.setNotesBookmark(AppUtils.decodeBase64(value));
				} else if (localName.equals("notesU")) {
					currentNote.setNotesU(AppUtils.decodeBase64(value));
				} else {
					reportUnknownElement(currentNote, localName, value);
				}
			}
		} catch (Exception e) {
			// Ignored, but for a failed save of the whole document
			if (localName.equals("notes")) {
				throw new SAXException(e);
			}
		}

	}

}
