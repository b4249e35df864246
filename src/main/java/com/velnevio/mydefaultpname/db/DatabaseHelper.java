/*
 * Single process-wide SQLite helper for the event database. It creates a table for every entity
 * class in TABLES and hands out ORMLite DAOs for them. getInstance builds one helper on the
 * application context the first time it is needed and counts each request. close does nothing, so
 * callers cannot shut the shared connection. Both onCreate and onUpgrade only create missing
 * tables. getTableDao turns ORMLite's checked SQLException into a RuntimeException, so callers
 * such as BoothDao can fetch DAOs in their constructors.
 */
package com.velnevio.mydefaultpname.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.attendees.AttendeeData;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.booths.hub.ExpoScheduleData;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNotesData;
import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerData;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.dataset.CourseData;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.dataset.PageData;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.dataset.TrackData;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenIcon;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.maps.MapData;
import com.velnevio.mydefaultpname.meeting.MeetingData;
import com.velnevio.mydefaultpname.messages.MessageData;
import com.velnevio.mydefaultpname.news.NewsData;
import com.velnevio.mydefaultpname.photos.PhotoData;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.reporting.TimeSaver;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.velnevio.mydefaultpname.sponsors.SponsorData;
import com.velnevio.mydefaultpname.surveys.SurveyData;
import com.velnevio.mydefaultpname.surveys.questions.QuestionData;
import com.velnevio.mydefaultpname.surveys.questions.responses.QuestionResponseData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.tasks.TaskData;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.tasks.players.PlayerData;
import com.velnevio.mydefaultpname.tiles.Subwidget;
import com.velnevio.mydefaultpname.tiles.TileRow;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreen;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenImageSet;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenProgress;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenWidget;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerGroup;
import com.velnevio.mydefaultpname.whoswho.WhoData;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Database helper of the event data: creates and upgrades the tables of every event entity and provides their DAOs.
 */
@SuppressWarnings("unchecked")
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Listing an entity here is what makes its table exist. Because upgrades only create missing
	 * tables, a changed column set on an existing table is not applied.
	 */
	private static final Class<?>[] TABLES = {
			AccountDetails.class,
			AchievementData.class,
			AdView.class,
			AppUser.class,
			AttendeeData.class,
			BitlyData.class,
			BoothData.class,
			BoothSpeakerData.class,
			ConfigInfo.class,
			CoordsData.class,
			CourseData.class,
			ExhibitorNotesData.class,
			ExpoScheduleData.class,
			HomeScreenGrid.class,
			HomeScreenIcon.class,
			HomeScreenWidget.class,
			MapData.class,
			MeetingData.class,
			MessageData.class,
			NewsData.class,
			NotesData.class,
			PageData.class,
			PhotoData.class,
			PlayerData.class,
			PosterData.class,
			PresentationData.class,
			PresenterData.class,
			QuestionData.class,
			QuestionResponseData.class,
			ReportingData.class,
			ScheduleData.class,
			SessionData.class,
			SponsorData.class,
			SponsorScreen.class,
			SponsorScreenImageSet.class,
			SponsorScreenProgress.class,
			SponsorScreenWidget.class,
			StickyBanner.class,
			StickyBannerGroup.class,
			Subwidget.class,
			SurveyData.class,
			SyncData.class,
			TaskData.class,
			TileRow.class,
			TimeSaver.class,
			TrackData.class,
			WhoData.class
	};

	/**
	 * Counts getInstance calls; nothing in this class decrements it.
	 */
	private static final AtomicInteger instanceCount = new AtomicInteger(0);

	/**
	 * Built from the application context, so the shared helper holds no activity reference.
	 */
	private static DatabaseHelper instance = null;

	private DatabaseHelper(Context context) {
		// Passes the database file name, schema version 1 and the ORMLite config resource;
		// onUpgrade runs only when this version number is raised.
		super(context, "es_event.db", null, 1, R.raw.ormlite_config);
	}

	/**
	 * Returns the shared database helper, creating it on first use.
	 */
	public static DatabaseHelper getInstance(Context context) {
		// Double-checked creation: the inner check stops two threads that both saw null from
		// building two helpers.
		if ( instance == null ) {
			synchronized ( DatabaseHelper.class ) {
				if ( instance == null) {
					instance = new DatabaseHelper(context.getApplicationContext());
				}
			}
		}
		// Incremented on every call, including calls that return the existing helper.
		instanceCount.incrementAndGet();
		return instance;
	}

	/**
	 * Overridden to do nothing, so one caller's close cannot shut the connection that other
	 * holders of the singleton still use.
	 */
	@Override
	public void close() {
		// do not close!
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		createTables(connectionSource);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
		// Upgrades create only the tables that do not exist yet; existing tables and their data
		// are left unchanged.
		createTables(connectionSource);
	}

	private static void createTables(ConnectionSource connectionSource) {
		for (Class<?> table : TABLES) {
			try {
				// Each table is tried on its own, so a failure is logged and the remaining tables
				// are still created.
				TableUtils.createTableIfNotExists(connectionSource, table);
			} catch (SQLException e) {
				Log.e(DatabaseHelper.class.getName(), "Unable to create table " + table.getSimpleName(), e);
			}
		}
	}

	public final <D extends Dao<T, ?>, T> D getTableDao(Class<T> clazz) {
		try {
			// The generic return type lets callers assign the result to their own Dao type without
			// a cast; this unchecked cast is why the class suppresses warnings.
			return getDao(clazz);
		} catch (SQLException e) {
			// Wrapping the exception in a RuntimeException lets a failed DAO lookup propagate
			// unchecked, without a throws clause at each caller.
			throw new RuntimeException(e);
		}
	}
}
