/*
 * Plugs notes downloading into the conference search framework. It reports ready only when the
 * conference config has presentations. It builds the request URL from the account's event ID,
 * account ID and key, plus the newest locally stored notes stamp. Responses go to a NotesParser
 * bound to the application and conference.
 */
package com.velnevio.mydefaultpname.presentations.notes;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.parsers.NotesParser;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Fetches the notes of a conference newer than the latest stored notes
 * timestamp and parses them.
 */
public final class NotesDocking extends ConferenceSearcher {

    public NotesDocking(Conference conference) {
        super(conference);
    }

    @Override
    public final boolean isReady() {
        return conference.getConfig().hasPresentations();
    }

    @Override
    protected final String getQuery() {
        // The stamp lookup runs inside this call, so every query build reads the local database
        // first.
        return String.format("https://www.conference-app.example/app/notes/PresentationNotesDocking2014-01.asp?EventID=%s&AccountID=%s&TimeStamp=%s&AccountKey=%s",
                        conference.getAccount().getAccountEventID(),
                        conference.getAccount().getAccountID(),
                        fetchNotesStamp(), conference.getAccount().getAccountKey());
    }

    @Override
    protected final DefaultHandler getParseHandler() {
        return new NotesParser(EventScribeApplication.getInstance(),
                        conference);
    }

    /**
     * Returns "-1" when no stored note matches the account's client and event IDs, or when the
     * query throws a SQLException. Otherwise it returns the notesUNIXstamp of the first matching
     * row.
     */
    private String fetchNotesStamp() {

        String noti = "-1";
        DatabaseHelper dbh =
                        DatabaseHelper.getInstance(EventScribeApplication.getInstance());
        try {
            Dao<NotesData, Integer> notesBridge =
                            dbh.getDao(NotesData.class);
            NotesData notesData = null;

            QueryBuilder<NotesData, Integer> q =
                            notesBridge.queryBuilder();
            q.where()
                            .eq("appClientID", conference.getAccount().getAppClientID())
                            .and()
                            .eq("appEventID", conference.getAccount().getAppEventID());
            // Descending order puts the largest stamp first, so queryForFirst returns the newest
            // matching note.
            q.orderBy("notesUNIXstamp", false);

            notesData = notesBridge.queryForFirst(q.prepare());
            if (notesData != null) {
                noti = notesData.getNotesUNIXstamp();
            }
        } catch (SQLException e) {

        } finally {
            // Closing in finally releases the helper whether the query succeeds or throws.
            dbh.close();
        }

        return noti;
    }
}
