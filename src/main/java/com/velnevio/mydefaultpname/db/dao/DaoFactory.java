/*
 * Builds a fresh data-access object for a requested DataType, so callers get the right table
 * accessor without knowing its concrete class. Every object is constructed with the application
 * singleton as its context. Types whose accessors are scoped to one event also receive the given
 * Conference, while the others ignore it. No instance is cached, so each call returns a new
 * object.
 */
package com.velnevio.mydefaultpname.db.dao;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.attendees.AttendeeDao;
import com.velnevio.mydefaultpname.booths.BoothDao;
import com.velnevio.mydefaultpname.booths.hub.ExpoScheduleRepository;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNotesRepository;
import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerManager;
import com.velnevio.mydefaultpname.config.ConfigInfoDao;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.coords.CoordsDao;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.tracks.CourseDao;
import com.velnevio.mydefaultpname.tracks.ScheduleDao;
import com.velnevio.mydefaultpname.tracks.TrackDataStore;
import com.velnevio.mydefaultpname.home.HomeScreenGridRepository;
import com.velnevio.mydefaultpname.home.HomeScreenWidgetDao;
import com.velnevio.mydefaultpname.maps.MapDao;
import com.velnevio.mydefaultpname.messages.MessageDao;
import com.velnevio.mydefaultpname.news.NewsDao;
import com.velnevio.mydefaultpname.pages.PageDao;
import com.velnevio.mydefaultpname.photos.PhotoStore;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.notes.NotesDataDao;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.reporting.ReportingDao;
import com.velnevio.mydefaultpname.reporting.TimeSaverDao;
import com.velnevio.mydefaultpname.sessions.SessionDataStore;
import com.velnevio.mydefaultpname.sponsors.SponsorDao;
import com.velnevio.mydefaultpname.surveys.SurveyDao;
import com.velnevio.mydefaultpname.surveys.questions.QuestionDao;
import com.velnevio.mydefaultpname.surveys.questions.responses.QuestionResponseDao;
import com.velnevio.mydefaultpname.tasks.TaskDao;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementDao;
import com.velnevio.mydefaultpname.utils.DataType;

public final class DaoFactory {

	/**
	 * Create the Dao for the type passed
	 */
	public static BaseDao createDao(DataType type, Conference conf) {
		// The application singleton is passed as the context to every constructor below, so it
		// must already exist when this factory is called.
		EventScribeApplication app = EventScribeApplication.getInstance();
		BaseDao dao;
		// Switching on a null enum throws a NullPointerException before any case is tried, so
		// callers must pass a non-null type.
		switch (type) {
		case ACCOUNT_DETAILS:
			// Account details, reporting, message, config and similar cases take only the context;
			// conf may be null for them, since it is never passed on.
			dao = new AccountDetailsDao(app);
			break;
		case REPORTING:
			dao = new ReportingDao(app);
			break;
		case MESSAGE:
			dao = new MessageDao(app);
			break;
		case CONFIG:
			dao = new ConfigInfoDao(app);
			break;
		case SESSION:
			// Session, news, presenter, sponsor, track, course, schedule and the other cases that
			// pass conf build accessors that filter by that conference's client and event ids, so
			// a non-null conference is needed for them.
			dao = new SessionDataStore(app, conf);
			break;
		case POSTER:
			dao = new PosterDao(app);
			break;
		case PHOTO:
			dao = new PhotoStore(app);
			break;
		case MAP:
			dao = new MapDao(app);
			break;
		case PAGE:
			dao = new PageDao(app);
			break;
		case NEWS:
			dao = new NewsDao(app, conf);
			break;
		case PRESENTER:
			dao = new PresenterDao(app, conf);
			break;
		case SPONSOR:
			dao = new SponsorDao(app, conf);
			break;
		case TRACK:
			dao = new TrackDataStore(app, conf);
			break;
		case COURSE:
			dao = new CourseDao(app, conf);
			break;
		case SCHEDULE:
			dao = new ScheduleDao(app, conf);
			break;
		case SURVEY:
			dao = new SurveyDao(app, conf);
			break;
		case ATTENDEE:
			dao = new AttendeeDao(app);
			break;
		case COORDS:
			dao = new CoordsDao(app);
			break;
		case PRESENTATION:
			dao = new PresentationDao(app, conf);
			break;
		case QUESTION:
			dao = new QuestionDao(app, conf);
			break;
		case QUESTION_RESPONSE:
			dao = new QuestionResponseDao(app);
			break;
		case TASK:
			dao = new TaskDao(app, conf);
			break;
		case ACHIEVEMENT:
			dao = new AchievementDao(app, conf);
			break;
		case APP_USER:
			dao = new AppUserDao(app, conf);
			break;
		case TIME_SAVER:
			dao = new TimeSaverDao(app);
			break;
		case SLIDE:
			// SLIDE is served by the notes data accessor rather than by a class named after
			// slides.
			dao = new NotesDataDao(app);
			break;
		case EXHIBITOR_NOTES:
			dao = new ExhibitorNotesRepository(app, conf);
			break;
		case BOOTH:
			dao = new BoothDao(app, conf);
			break;
		case EXPO_SCHEDULE:
			dao = new ExpoScheduleRepository(app);
			break;
		case BOOTH_SPEAKER:
			dao = new BoothSpeakerManager(app, conf);
			break;
		case HOME_SCREEN_GRID:
			dao = new HomeScreenGridRepository(app);
			break;
		case HOME_SCREEN_WIDGET:
			dao = new HomeScreenWidgetDao(app);
			break;
		// Any DataType value without a case here, such as one added to the enum later, fails fast
		// instead of returning null.
		default:
			throw new IllegalArgumentException("Illegal Dao Type: " + type);
		}
		// The raw BaseDao return type means callers must cast to the concrete accessor, for
		// example CourseDao for COURSE, before using its extra methods.
		return dao;
	}	
}
