/*
 * Collects search text, data source and event ID, and builds an OrderedBoothQuery from them. Each
 * setter returns the builder so calls can be chained, and bookmarkedOnly starts as false.
 */
package com.velnevio.mydefaultpname.booths.query;

import com.velnevio.mydefaultpname.booths.BoothDao;

public final class BoothQueryBuilder {

    CharSequence searchText;
    BoothDao boothSource;
    String eventId;
    boolean bookmarkedOnly = false;

    public final BoothQueryBuilder setSearchText(CharSequence text) {
        this.searchText = text;
        return this;
    }

    public final BoothQueryBuilder setBoothSource(BoothDao dao) {
        this.boothSource = dao;
        return this;
    }

    public final BoothQueryBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * The BoothQuery constructor copies these fields, so setter calls made after build do not
     * change a query already built.
     */
    public final BoothQuery build() {
        return new OrderedBoothQuery(this);
    }

}
