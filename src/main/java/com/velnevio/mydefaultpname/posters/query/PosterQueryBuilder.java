package com.velnevio.mydefaultpname.posters.query;

import com.velnevio.mydefaultpname.posters.PosterDao;

/**
 * Defines a builder for the poster data source.
 */
public final class PosterQueryBuilder {
    /** The DAO for loading the poster data. */
    PosterDao manager;
    /** ID of the app event. */
    String eventId;
    /** Contents of the search box. */
    CharSequence titleFilter;
    /** Whether or not items will be bookmark-only. */
    boolean bookmarkedOnly = false;
	
    /**
     * Sets the title filter.
     * 
     * @param filter user search query
     * @return the builder
     */
    public final PosterQueryBuilder setTitleFilter(CharSequence filter) {
        this.titleFilter = filter;
        return this;
    }
    
    /**
     * Sets the manager.
     * 
     * @param pm the DAO
     * @return the builder
     */
    public final PosterQueryBuilder setManager(PosterDao pm) {
    	this.manager = pm;
    	return this;
    }
    
    /**
     * Sets the app event ID.
     * 
     * @param ei the database-specific id
     * @return the builder
     */
    public final PosterQueryBuilder setEventId(String ei) {
    	this.eventId = ei;
    	return this;
    }
}
