/*
 * Maps each SyncData type name to the single handler instance that sends rows of that type. The
 * map is built once in a static initializer when the class loads. SyncNowService looks up handlers
 * by the row's dataType, and a type with no entry yields null from getHandler. The singleton
 * instance holds no state of its own, since the map is static.
 */
package com.velnevio.mydefaultpname.sync;

import com.velnevio.mydefaultpname.account.ProfileUploadTask;
import com.velnevio.mydefaultpname.appusers.AppUserSyncHandler;
import com.velnevio.mydefaultpname.booths.ExhibitorInfoSender;
import com.velnevio.mydefaultpname.booths.ExhibitorTrackingSync;
import com.velnevio.mydefaultpname.booths.BoothFavoritePushSync;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNotesSyncer;
import com.velnevio.mydefaultpname.meeting.MeetingSyncHandler;
import com.velnevio.mydefaultpname.messages.MessagePushSync;
import com.velnevio.mydefaultpname.personal_summary.SummaryPostHandler;
import com.velnevio.mydefaultpname.photos.PhotoUploader;
import com.velnevio.mydefaultpname.posters.PosterBookmarkSyncTask;
import com.velnevio.mydefaultpname.posters.notes.PosterNotesSync;
import com.velnevio.mydefaultpname.posters.speakers.PosterFavoriteSync;
import com.velnevio.mydefaultpname.presentations.PresentationFavoritePusher;
import com.velnevio.mydefaultpname.presentations.notes.NotesPushSync;
import com.velnevio.mydefaultpname.presenters.PresenterFavoritePusher;
import com.velnevio.mydefaultpname.reporting.StatsUploader;
import com.velnevio.mydefaultpname.surveys.questions.SurveyPushSync;
import com.velnevio.mydefaultpname.tasks.AchievementPushHandler;
import com.velnevio.mydefaultpname.whoswho.WhoFavoritesPusher;

import java.util.HashMap;

public final class SyncHandlerRegistry {

    private static final SyncHandlerRegistry instance = new SyncHandlerRegistry();
    /**
     * Holds twenty entries, one per type constant in SyncData; HashMap rounds capacity 20 up to 32
     * with a resize threshold of 24, so all of them fit without rehashing.
     */
    private static HashMap<String, SyncHandler> handlers = new HashMap<String, SyncHandler>(20);
    
    private SyncHandlerRegistry() {
    }
    
    public static SyncHandlerRegistry getInstance() {
        return instance;
    }

    static {
        // Each handler instance is shared by every sync of its type, so any state it keeps carries
        // over between calls. A second put with the same key would replace the earlier handler.
        handlers.put(SyncData.QUESTION_DATA_TYPE, new SurveyPushSync());
        handlers.put(SyncData.BOOTH_DATA_TYPE, new BoothFavoritePushSync());
        handlers.put(SyncData.POSTER_DATA_TYPE, new PosterBookmarkSyncTask());
        handlers.put(SyncData.POSTER_NOTES_DATA_TYPE, new PosterNotesSync());
        handlers.put(SyncData.EXHIBITOR_NOTES_DATA_TYPE, new ExhibitorNotesSyncer());
        handlers.put(SyncData.PRESENTATION_DATA_TYPE, new PresentationFavoritePusher());
        handlers.put(SyncData.ACCOUNT_DATA_TYPE, new ProfileUploadTask());
        handlers.put(SyncData.MESSAGE_DATA_TYPE, new MessagePushSync());
        handlers.put(SyncData.SLIDE_DATA_TYPE, new NotesPushSync());
        handlers.put(SyncData.TASK_DATA_TYPE, new AchievementPushHandler());
        handlers.put(SyncData.SEND_EXHIBITOR_INFO_TYPE, new ExhibitorInfoSender());
        handlers.put(SyncData.PRESENTER_DATA, new PresenterFavoritePusher());
        handlers.put(SyncData.POSTER_SPEAKER_DATA, new PosterFavoriteSync());
        handlers.put(SyncData.REPORTING_DATA, new StatsUploader());
        handlers.put(SyncData.EXHIBITOR_IMPRESSIONS_DATA, new ExhibitorTrackingSync());
        handlers.put(SyncData.WHO_DATA, new WhoFavoritesPusher());
        handlers.put(SyncData.PHOTO_DATA_TYPE, new PhotoUploader());
        handlers.put(SyncData.PERSONAL_SUMMARY, new SummaryPostHandler());
        handlers.put(SyncData.APP_USER, new AppUserSyncHandler());
        handlers.put(SyncData.MEETING_DATA, new MeetingSyncHandler());
    }

    /**
     * Plain case-sensitive map lookup; e.g. "MeetingData" gives the MeetingSyncHandler instance,
     * and an unknown type gives null.
     */
    public static SyncHandler getHandler(final String type) {
        return handlers.get(type);
    }
}
