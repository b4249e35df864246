/*
 * Uploads one exhibitor note for a sync record. The record's post data is split on "@@@" into ten
 * fields, which become the form fields of a multipart request. The stored note matching the event,
 * booth and company IDs is looked up so its audio file, if one exists on disk, can be sent with
 * it. The method returns whether the upload succeeded.
 */
package com.velnevio.mydefaultpname.booths.notes;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.exceptions.SyncException;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public final class ExhibitorNotesSyncer implements SyncHandler {
	@Override
	public final boolean sync(SyncData syncData) {
		boolean result = false;

		String[] parts = syncData.getPostData().split("@@@");
		// Fewer than ten fields means no upload and a false result. String.split drops trailing
		// empty strings, so "a@@@b@@@...@@@" with an empty last field yields only nine parts and
		// fails here.
		if (parts.length < 10) {
			Crashlytics.logException(new SyncException(
					"Could not sync Exhibitor Notes: " + syncData.getPostData()));
		} else {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("AccountID", parts[0]);
			data.put("AccountFirstName", parts[1]);
			data.put("AccountLastName", parts[2]);
			data.put("AccountKey", parts[3]);
			data.put("AccountEmail", parts[4]);
			data.put("ClientID", parts[5]);
			data.put("EventID", parts[6]);
			data.put("BoothID", parts[7]);
			data.put("CompanyID", parts[8]);
			data.put("CompanyNotes", parts[9]);

			// Find the exhibitor note
			ExhibitorNotesData note = findNote(parts[6], parts[7], parts[8]);

			// With no matching note there is no file, and the upload is sent without audio.
			File file = note == null ? null : new File(EventScribeApplication.getInstance()
					.getFilesDir(), note.getAudioFilename());

			FileInputStream inputStream = null;
			try {
				if (file != null && file.exists()) {
					inputStream = new FileInputStream(file);
				}

				result = HttpUploader
						.uploadMultipart(
								"https://www.conference-app.example/app/exhibitors/exNotesPush2015-01.asp",
								data,
								inputStream,
								2);

			} catch (FileNotFoundException e) {

				// If the file disappears between exists() and opening, the note is still uploaded,
				// without audio.
				result = HttpUploader
						.uploadMultipart(
								"https://www.conference-app.example/app/exhibitors/exNotesPush2015-01.asp",
								data, null,
								2);

			} finally {
				// The stream is closed whether or not the upload throws, and errors from closing
				// are ignored.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception e) {
					}
				}
			}
		}

		return result;
	}

	private static ExhibitorNotesData findNote(String eventId, String boothId,
			String companyId) {
		ExhibitorNotesRepository exhibitorNotesRepository = new ExhibitorNotesRepository(
				EventScribeApplication.getInstance().getApplicationContext(),
				Conference.getConference(eventId));
		QueryParams params = new QueryParams();
		params.addEquals("appEventID", eventId);
		params.addEquals("notesBoothID", boothId);
		params.addEquals("notesCompanyID", companyId);
		// The repository is closed even if the query throws.
		try {
			return exhibitorNotesRepository.queryFirst(params);
		} finally {
			exhibitorNotesRepository.close();
		}
	}
}
