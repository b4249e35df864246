/*
 * Clears one conference's local data when started. onHandleIntent resolves the conference from an
 * event id extra or from a serialized Conference. It marks the matching AppInfo as logged out and
 * deletes the rows of every listed data type whose appEventID matches. It then cancels scheduled
 * alarms and resets the per-event zip preferences to "-1".
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.db.dao.DaoFactory;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.velnevio.mydefaultpname.utils.AlarmScheduler;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.DataType;

public class CleanDataService extends IntentService {

	public CleanDataService() {
		super("CleanDataService");
	}

	private Conference conference = null;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			// Each type here gets a DAO from DaoFactory in the loop below; a type left out of this
			// array keeps its rows for the event.
			final DataType[] typesArr = { DataType.ACCOUNT_DETAILS,
					DataType.CONFIG, DataType.PRESENTATION, DataType.POSTER,
					DataType.SLIDE, DataType.PRESENTER,DataType.SURVEY,DataType.QUESTION, DataType.QUESTION_RESPONSE, DataType.TASK,
					DataType.ACHIEVEMENT, DataType.SPONSOR, DataType.NEWS,
					DataType.APP_USER, DataType.ATTENDEE, DataType.BOOTH,
					DataType.COURSE, DataType.EXHIBITOR_NOTES,
					DataType.EXPO_SCHEDULE, DataType.MAP, DataType.MESSAGE,
					DataType.PAGE, DataType.SCHEDULE, DataType.SESSION,
					DataType.TRACK };
			final int typesArrLen = typesArr.length;
			QueryParams queryParams;
			BaseDao dao;
			AccountInfoDao accountInfoDao;
			AppInfo appInfo;

			String eventIdExtra = intent.getStringExtra("eventIdExtra");
			
			// The eventIdExtra string takes priority; the serialized conference extra is read only
			// when that string is absent.
			if (eventIdExtra == null) {
				conference = (Conference) intent.getSerializableExtra("conference");
			} else {
				conference = Conference.getConference(eventIdExtra);
			}
			
			ReportingLogger.logWithEvent("Clean conference initiated", conference.getEventId());

			queryParams = new QueryParams();
			queryParams.addEquals("eventID", conference.getEventId());
			accountInfoDao = new AccountInfoDao(EventScribeApplication.getInstance());
			appInfo = accountInfoDao.queryFirst(queryParams);
			// When no AppInfo row matches the event, no logged-in flag is changed.
			if (appInfo != null) {
				appInfo.setLoggedIn(false);
				accountInfoDao.update2(appInfo);
			}
			accountInfoDao.close();

			// The same params are reused, now keyed on appEventID, the column the typed DAOs are
			// filtered by here.
			queryParams.clear();
			queryParams.addEquals("appEventID", conference.getEventId());
			for (int i = 0; i < typesArrLen; i++) {
				// Each DAO is created, used for one delete and closed before the next type.
				dao = DaoFactory.createDao(typesArr[i], conference);
				dao.deleteByCriteria(queryParams);
				dao.close();
			}

			new AlarmScheduler();
			AlarmScheduler.cancelAlarms(getApplicationContext());

			// Each key is the zip name followed by the account's app event id, for example
			// exhibitorZip plus the id, and "-1" is stored as the reset value.
			CurrentUserPrefs
					.putValue("exhibitorZip" + conference.getAccount().getAppEventID(), "-1");
			CurrentUserPrefs.putValue("presentationZip"
					+ conference.getAccount().getAppEventID(), "-1");
			CurrentUserPrefs.putValue("posterZip" + conference.getAccount().getAppEventID(), "-1");
			CurrentUserPrefs.putValue("speakerZip" + conference.getAccount().getAppEventID(), "-1");
			CurrentUserPrefs.putValue("whosWhoZip"	+ conference.getAccount().getAppEventID(), "-1");

			
		}
	}

}
