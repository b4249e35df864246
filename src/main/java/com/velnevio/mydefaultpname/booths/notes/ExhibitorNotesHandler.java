package com.velnevio.mydefaultpname.booths.notes;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parser that handles XML for exhibitor notes.
 * 
 */

public final class ExhibitorNotesHandler extends ConferenceXmlHandler {
	/**
	 * This is true if we are inside the exhibitor note section.
	 */
	private boolean inExhibitorNote = false;
	private List<ExhibitorNotesData> exhibitorNotes = null;
	private ExhibitorNotesData currentNote = null;

	public ExhibitorNotesHandler(Context context, Conference conf) {
		super(context, conf);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		textBuffer = new StringBuffer();
		exhibitorNotes = new ArrayList<ExhibitorNotesData>();
	}

	/**
	 * Gets notified of the beginning of an element.
	 * 
	 * @param namespaceURI
	 *            The namespace
	 * @param localName
	 *            The local name of the element, without prefix.
	 * @param qName
	 *            The name of the element, with prefix.
	 * @param atts
	 *            The attributes of the element.
	 */
	@Override
	public final void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (localName.equals("exNotes")) {
			// the list element itself carries nothing to set up
		} else if (localName.equals("exNote")) {
			inExhibitorNote = true;
			currentNote = new ExhibitorNotesData();
		}
	}

	/**
	 * Handles the end of an element, storing the buffered text into the
	 * current note or saving all notes at the end of the list.
	 * 
	 * @param namespaceURI
	 *            The namespace
	 * @param localName
	 *            The local name of the element, without prefix.
	 * @param qName
	 *            The name of the element, with prefix.
	 */
	@Override
	public final void endElement(String namespaceURI, String localName,
			String qName) throws SAXException {

		try {
			String s = textBuffer.toString();
			textBuffer.setLength(0);

			// end of the note list
			if (localName.equals("exNotes")) {
				// Collect the IDs of notes that have sync records before
				// storing the parsed notes.
				ExhibitorNotesRepository exhibitorNotesRepository = new ExhibitorNotesRepository(
						context, conference);
				SyncDataDao syncDataDao = new SyncDataDao(context, conference);
				List<SyncData> synced = syncDataDao
						.findSyncedByType("ExhibitorNotesData");
				List<String> toSkip = new ArrayList<String>();
				for (SyncData syncData : synced) {
					toSkip.add(syncData.getDataId());
				}
				exhibitorNotesRepository.deleteNotes(toSkip);
				exhibitorNotesRepository.createOrUpdate(exhibitorNotes);
				exhibitorNotesRepository.close();
				parsed = true;
			} else if (localName.equals("exNote")) {
				inExhibitorNote = false;
				exhibitorNotes.add(currentNote);
			} else if (inExhibitorNote) {
				if (localName.equals("notesID")) {
					currentNote.setNotesID(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesUNIXstamp")) {
					currentNote.setNotesUNIXstamp(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesEventID")) {
					currentNote.setNotesEventID(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesClientID")) {
					currentNote.setNotesClientID(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesAccountID")) {
					currentNote.setNotesAccountID(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesBoothID")) {
					currentNote.setNotesBoothID(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesCompanyID")) {
					currentNote.setNotesCompanyID(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesText")) {
					currentNote.setNotesText(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesAudioFileName")) {
					currentNote.setNotesAudioFileName(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesAudioSize")) {
					currentNote.setNotesAudioSize(AppUtils.decodeBase64(s));
				} else if (localName.equals("notesAudioLocation")) {
					currentNote.setNotesAudioLocation(AppUtils.decodeBase64(s));
				} else {
					reportUnknownElement(currentNote, localName, s);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
