package com.velnevio.mydefaultpname.qrcodes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.tasks.TaskData;
import com.velnevio.mydefaultpname.tasks.TaskDao;
import com.velnevio.mydefaultpname.tasks.TaskDisplayActivity;

public final class ScanResultRouter implements ScanHandler {
	public ScanResultRouter() {
	}

	@Override
	public final void handle(Context context, String text, Conference conference) {
		// Strip to just the identifying portion of the string
		String identifier = text.substring(text.lastIndexOf("=") + 1);

		// Check for the poster
		PosterDao posterDao = new PosterDao(context);
		PosterData poster = posterDao.toggleBookmarkByHarvesterId(conference.getAccount(), identifier, conference);
		posterDao.close();

		if (poster != null) {
			// This was a poster, open its detail
			Navigator.openPoster(context, poster);
		} else {
			// Check for a presentation matching identifier
			PresentationDao presentationDao = new PresentationDao(context, conference);
			Presentation pres = presentationDao.bookmarkPresentation(identifier);
			presentationDao.close();

			if (pres != null) {
				// This was a presentation, open its detail
				Navigator.openPresentation(context, pres.getId());
			} else {
				// Look up via task code or title
				TaskDao taskDao = new TaskDao(context, conference);
				TaskData task = taskDao.getTaskByGroupIdOrTitle(identifier);
				if (task == null) {
					// Didn't find a task, attempt to open the QR code as a URL in a browser
					try {
						// Check for a URL
						if (!text.toLowerCase().startsWith("http://") && !text.toLowerCase().startsWith("https://")) {
							text = "http://" + text;
						}

						// Attempt to launch a browser to that URL
						Uri uri = Uri.parse(text);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} catch (ActivityNotFoundException nfe) {
						// Display error in the event no browser application is available
						Toast.makeText(context, context.getString(R.string.qr_scan_unknown), Toast.LENGTH_LONG).show();
					}
				} else {
					// Update the database and launch the detail
					task.setScanned("1");
					taskDao.saveTask(task);

					Intent taskIntent = new Intent(context, TaskDisplayActivity.class);
					taskIntent.putExtra("taskExtra", task);
					context.startActivity(taskIntent);
				}

				taskDao.close();
			}
		}
	}
}
