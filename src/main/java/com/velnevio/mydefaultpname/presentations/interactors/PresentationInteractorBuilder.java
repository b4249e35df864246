/*
 * Collects settings for presentation queries through chained setters, then creates an interactor
 * chosen by an integer code. Each interactor receives the builder itself, so it sees only the
 * fields set before build is called.
 */
package com.velnevio.mydefaultpname.presentations.interactors;

import com.velnevio.mydefaultpname.glance.GlancePresentations;
import com.velnevio.mydefaultpname.presentations.PresentationDao;

public final class PresentationInteractorBuilder {

    PresentationDao presenter;
    String eventId;
    boolean bookmarked = false;
    CharSequence filter;
    boolean mp3Only;
    String date;

    public String trackName;
    String courseName;
    public String sessionId;

    public final PresentationInteractorBuilder setFilter(
            CharSequence filter) {
        this.filter = filter;
        return this;
    }

    public final PresentationInteractorBuilder setPresenter(
            PresentationDao presenter) {
        this.presenter = presenter;
        return this;
    }

    public final PresentationInteractorBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * Code 0 gives title ordering, 1 gives start-time ordering and 2 gives a GlancePresentations.
     * Any other code, such as 3 or -1, throws a RuntimeException.
     */
    public final PresentationInteractor build(int code) {
        switch (code) {
            case 0:
                return new TitleSortInteractor(this);
            case 1:
                return new TimeSortInteractor(this);
            case 2:
                return new GlancePresentations(this);
            default:
                throw new RuntimeException("Illegal presentation interactor request");
        }
    }
}
