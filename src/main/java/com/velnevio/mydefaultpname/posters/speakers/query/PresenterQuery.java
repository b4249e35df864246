/*
 * Lists the poster presenters of one event as PosterSpeakerItem objects. Settings are copied from
 * a PresenterQueryBuilder when the query is constructed. Each getItems call rebuilds one reused
 * QueryParams from them and hands it to the PosterSpeakerDao. Subclasses supply only the ordering
 * text.
 */
package com.velnevio.mydefaultpname.posters.speakers.query;

import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerDao;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Builds the query that lists the poster presenters of an event.
 *
 */
public abstract class PresenterQuery implements ItemListSource<PosterSpeakerItem> {

	private CharSequence presenterName;
	private String eventId;
	private PosterSpeakerDao repository;
	private boolean bookmarked;
	/**
	 * One instance is reused for every call; getItems clears it first so filters from an earlier
	 * call never carry over.
	 */
	private QueryParams params = new QueryParams();

	protected PresenterQuery(PresenterQueryBuilder builder) {
		this.repository = builder.repository;
		this.eventId = builder.eventId;
		this.bookmarked = builder.bookmarked;
		this.presenterName = builder.name;
	}

	/**
	 * @see com.velnevio.mydefaultpname.interfaces.ItemListSource#getItems()
	 */
	@Override
	public final List<PosterSpeakerItem> getItems() {
		//Event Filter
		params.clear();
		// Every result is limited to the event id taken from the builder.
		params.addEquals("appEventID", eventId);
		
		//Fields
		params.selectColumns("posterPresenterID", "bookmarked", "posterPresenterFirstName", "posterPresenterLastname", "posterPresenterPhoto");
		
		//Looks for the search text in other fields
		if (StringUtils.hasText(presenterName)) {
			String nameString = presenterName.toString();
			// Search text becomes an OR of LIKE conditions over ten columns, so a word such as
			// "Oslo" can match a presenter through name, track, keywords, topic, country, state,
			// position or organization.
			params.addOrLike("posterPresenterName", nameString).addOrLike("posterPresenterFirstName", nameString).addOrLike("posterPresenterLastname", nameString)
			.addOrLike("posterTrack", nameString).addOrLike("posterKeywords", nameString).addOrLike("topic", nameString).addOrLike("country", nameString).addOrLike("posterPresenterState", nameString)
			.addOrLike("posterPresenterPosition", nameString).addOrLike("posterPresenterOrganization", nameString);
		}

		// Filter bookmarks
		if (bookmarked) {
			// The bookmark column is compared against the string "1".
			params.addEquals("bookmarked", "1");
		}
		
		//Sort
		params.orderBy(getSortOrder());

		// The DAO runs the assembled conditions, columns and order and returns the matching items.
		return repository.buildQuery(params);
	}
	
	 /**
	 * This method is implemented by the subclass to return the sort order.
	 */
	protected abstract String getSortOrder();
}
