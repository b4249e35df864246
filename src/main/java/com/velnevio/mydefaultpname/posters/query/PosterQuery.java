package com.velnevio.mydefaultpname.posters.query;

import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * A data source for poster list views.
 */
public abstract class PosterQuery implements ItemListSource<PosterData> {
    
    /** The DAO for loading the poster data. */
    private PosterDao manager;
    /** ID of the app event. */
    private String eventId;
    /** Contents of the search box. */
    private CharSequence titleFilter;
    /** Whether or not items will be bookmark-only. */
    private boolean bookmarkedOnly;
    /** The queries. */
    private QueryParams params = new QueryParams();
    
	/**
     * Construct a new source.
     * 
     * @param builder the builder holding the settings
     */
    protected PosterQuery(PosterQueryBuilder builder) {
    	this.manager = builder.manager;
        this.eventId = builder.eventId;
        this.bookmarkedOnly = builder.bookmarkedOnly;
        this.titleFilter = builder.titleFilter;
    }
    
    @Override
    public final List<PosterData> getItems() {
        this.params.clear();
        this.params.addEquals("appEventID", this.eventId);
        this.params.selectColumns("posterID", "bookmarked", "posterNumber", "posterNumberNumeric", "posterTitle", "posterTitleSorting", "posterHasAudio", "posterPresenterFirstName", "posterPresenterLastname", "posterStartTime", "posterDate", "posterExists", "posterHarvesterPID");
        if (StringUtils.hasText(this.titleFilter)) {
    		String query = this.titleFilter.toString();
            this.params.addOrLike("posterTitleSorting", query).addOrLike(
    				"posterNumber", query).addOrLike("posterPresenterName",
    						query).addOrLike("posterKeywords", query).addOrLike(
    								"posterPresenterFirstName", query).addOrLike("posterPresenterLastname", query).addOrLike("posterTrack", query).addOrLike("topic", query).addOrLike("posterAbstract", query).addOrLike("posterKeywords", query);
        }
        if (this.bookmarkedOnly) {
            this.params.addEquals("bookmarked", "1");
        }
        this.params.orderBy(this.getSortOrder());
        return this.manager.query2(this.params);
    }
    
    /**
     * Retrieves the sort order.
     * 
     * @return a SQL-compliant order
     */
    protected abstract String getSortOrder();
}
