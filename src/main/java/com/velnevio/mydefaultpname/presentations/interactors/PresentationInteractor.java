/*
 * Builds a filtered, sorted query over presentation rows and runs it through a DAO to supply list
 * items. The constructor copies every option from a builder. Each getItems call rebuilds the
 * query, then hands it to query2. buildQuery always limits rows to the event and to scheduleCode
 * "P" and selects a fixed column set, then adds conditions for each set flag or non-empty option.
 * Subclasses supply only the ordering.
 */
package com.velnevio.mydefaultpname.presentations.interactors;

import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public abstract class PresentationInteractor
                implements ItemListSource<PresentationData> {

    // query options
    private String eventId;
    private PresentationDao presenter;
    private boolean bookmarkedOnly;
    private CharSequence filter;
    private boolean mp3Only;
    private String date;

    private String trackName;
    private String sessionId;
    private final String courseName;

    // query structure
    private QueryParams q = new QueryParams();

    protected PresentationInteractor(PresentationInteractorBuilder builder) {
        presenter = builder.presenter;
        eventId = builder.eventId;
        bookmarkedOnly = builder.bookmarked;
        filter = builder.filter;
        mp3Only = builder.mp3Only;
        date = builder.date;
        trackName = builder.trackName;
        courseName = builder.courseName;
        sessionId = builder.sessionId;
    }

    protected QueryParams buildQuery() {
        // The same QueryParams instance is reused on every call, so clearing it stops conditions
        // from earlier calls piling up.
        q.clear();
        q.addEquals("appEventID", eventId);
        q.addEquals("scheduleCode", "P");
        q.selectColumns("presentationID", "presentationTitle", "PresentationTitleSorting", "authorsDisplay", "bookmarked",
            "mp3Segments", "updatedMp3Segments", "presentationNumber", "numberSorting", "presentationDate",
            "presentationRoom", "presentationTimeStart", "presentationTimeEnd", "presentationSlidesCount",
            "updatedSlidesCount", "harvPresID", "appClientID", "appEventID", "aal", "trackBG",
            "presentationTimeStartUNIX", "presentationTimeEndUNIX");
        // A null or textless filter adds no search terms; otherwise the same text is OR-LIKE
        // matched against each search column.
        if (StringUtils.hasText(filter)) {
            String criteria = filter.toString();
            for (int i = 0; i < PresentationDao.SEARCH_COLUMNS.length; i ++ ) {
                q.addOrLike(PresentationDao.SEARCH_COLUMNS[i], criteria);
            }
        }
        if (bookmarkedOnly) {
            // The flag columns are compared to the string "1", not a number.
            q.addEquals("bookmarked", "1");
        }
        if (mp3Only) {
            q.addEquals("mp3Segments", "1");
        }
        if (StringUtils.hasText(date)) {
            q.addEquals("presentationDate", date);
        }

        // Tracks
        if (StringUtils.hasText(trackName)) {
            q.addEquals("trackName", trackName);
        }

        // Courses
        if (StringUtils.hasText(courseName)) {
            q.addEquals("courseName", courseName);
        }
            
        // Sessions
        if (StringUtils.hasText(sessionId)) {
            q.addEquals("sessionID", sessionId);
        }
        q.orderBy(sortClause());
        return q;
    }

    /**
     * Returns the ordering text passed to q.orderBy; it is called on every buildQuery.
     */
    protected abstract String sortClause();

    @Override
    public List<PresentationData> getItems() {
        // buildQuery returns the same q field it filled, so this reassignment keeps the same
        // object.
        q = buildQuery();
        return presenter.query2(q);
    }
}
