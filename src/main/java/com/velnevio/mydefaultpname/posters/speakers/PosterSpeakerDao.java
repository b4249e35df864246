/*
 * Reads and writes presenter data stored in the poster table, scoped to one conference. The
 * constructor takes the ORMLite table DAO from the inherited database helper, and every direct
 * query and update here goes through it. Lookups by presenter add event and client filters. The
 * QueryParams-based methods add an event filter, grouping and distinct to the caller's params,
 * then run them through the inherited query2.
 */
package com.velnevio.mydefaultpname.posters.speakers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO for getting poster data via presenter info.
 * 
 *
 */
public final class PosterSpeakerDao extends ConferenceScopedDao<PosterData, String> {
	/** The DAO for loading the poster data. */
	private Dao<PosterData, String> dao = null;
	
	/**
	 * Construct a new DAO linked to the given conference.
	 * 
	 * @param context the context
	 * @param conference the conference
	 */
	public PosterSpeakerDao(Context context, Conference conference) {
		// The superclass must be initialised first, because the DAO lookup below uses its database
		// helper.
		super(context, conference);
		this.dao = this.getDbHelper().getTableDao(PosterData.class);
	}
	
	/**
	 * Writes every column of the wrapped poster row back by its ID. Any SQLException is logged to
	 * Crashlytics and dropped, so the caller gets no failure signal.
	 */
	public final void saveSpeaker(PosterSpeakerItem posterSpeaker) {
		try {
			this.dao.update(posterSpeaker.getPosterData());
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}

	
	/**
	 * Sets speakerBookmarked on every row with this presenter ID, so all of a presenter's poster
	 * rows share one bookmark value. The match uses only the presenter ID from getPresenterId,
	 * with no event or client condition.
	 */
	public final void saveBookmark(PosterSpeakerItem posterSpeaker) {
		try {
			UpdateBuilder<PosterData, String> ub = this.dao.updateBuilder();
			Where<PosterData, String> where = ub.where();
			where.eq("posterPresenterID", posterSpeaker.getPresenterId());
			ub.updateColumnValue("speakerBookmarked", posterSpeaker.getBookmarked());
			ub.update();
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	
	/**
	 * Builds a speaker from the first matching row for this presenter in the current event and
	 * client. If no row matches, posters.get(0) throws IndexOutOfBoundsException. A SQLException
	 * is logged and rethrown as a RuntimeException that carries no cause.
	 */
	public final PosterSpeakerItem findSpeaker(String presenterId) {
		try {
			QueryBuilder<PosterData, String> speakerListBuilder;
			speakerListBuilder = this.dao.queryBuilder();
			speakerListBuilder.where()
					.eq("posterPresenterID", presenterId)
					.and().eq("appEventID", this.getConference().getEventId())
					.and().eq("appClientID",
							this.getConference().getClientId());
			List<PosterData> posters = this.dao.query(speakerListBuilder
					.prepare());
			PosterSpeakerItem speaker = new PosterSpeakerItem(
					posters.get(0), this.getConference());
			return speaker;
		} catch (SQLException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
			throw new RuntimeException();
		}
	}
	
	/**
	 * Loads every row whose presenter ID appears in the array, within the current event and
	 * client, and wraps the rows in a PosterPresenterList. On a SQLException it logs the error and
	 * returns null, so callers must check for null.
	 */
	public final PosterPresenterList findSpeakers(String[] presenterIds) {
		PosterPresenterList list; 
		try {
			QueryBuilder<PosterData, String> speakerListBuilder;
			speakerListBuilder = this.dao.queryBuilder();
			speakerListBuilder.where()
					.in("posterPresenterID", (Object[]) presenterIds)
					.and().eq("appEventID", this.getConference().getEventId())
					.and().eq("appClientID",
							this.getConference().getClientId());
			List<PosterData> speakerList = this.dao
					.query(speakerListBuilder.prepare());
			list = new PosterPresenterList(speakerList, this.getConference());
		} catch (SQLException e) {
			Crashlytics.logException(e);
			list = null;
		}
		return list;
	}
	
	/**
	 * Changes the caller's QueryParams in place. It drops rows with an empty last name, selects
	 * only presenter columns and groups by presenter ID. For example, two posters by one presenter
	 * in the event produce a single list entry.
	 */
	public final PosterPresenterList buildQuery(QueryParams queries) {
		queries.addNotEquals("posterPresenterLastname", "");
		queries.selectColumns("posterPresenterName", "posterPresenterFirstName", "posterPresenterLastname", "posterPresenterPosition", "posterPresenterOrganization",
				"posterPresenterBiography", "posterPresenterPhoto", "posterPresenterCity", "posterPresenterState", "country", "posterPresenterID",
				"speakerBookmarked", "addedToContacts");
		queries.groupBy("posterPresenterID");
		queries.addEquals("appEventID", this.getConference().getEventId());
		queries.distinct();
		List<PosterData> speakerList = this.query2(queries);
		return new PosterPresenterList(speakerList, this.getConference());
	}
	
	@Override
	protected final Dao<PosterData, String> getDao() {
		return this.dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "posterID";
	}

	/**
	 * Returns the distinct non-empty cities for the event in the order query2 yields them, and
	 * changes the given params in place. The country, organization and state methods below follow
	 * the same steps for their own column.
	 */
	public final List<String> listCities(QueryParams queries) {
		queries.addNotEquals("posterPresenterCity", "");
		queries.selectColumns("posterPresenterCity");
		queries.groupBy("posterPresenterCity");
		queries.addEquals("appEventID", this.getConference().getEventId());
		queries.distinct();
		List<PosterData> speakerList = this.query2(queries);
		// The list is presized to the row count because the loop adds exactly one value per row.
		List<String> out = new ArrayList<String>(speakerList.size());
		for (PosterData presenter : speakerList) {
			out.add(presenter.getPosterPresenterCity());
		}
		return out;
	}

	public final List<String> listCountries(QueryParams queries) {
		queries.addNotEquals("country", "");
		queries.selectColumns("country");
		queries.groupBy("country");
		queries.addEquals("appEventID", this.getConference().getEventId());
		queries.distinct();
		
		List<PosterData> speakerList = this.query2(queries);
		List<String> out = new ArrayList<String>(speakerList.size());
		for (PosterData presenter : speakerList) {
			out.add(presenter.getCountry());
		}
		return out;
	}

	public final List<String> listOrganizations(QueryParams queries) {
		queries.addNotEquals("posterPresenterOrganization", "");
		queries.selectColumns("posterPresenterOrganization");
		queries.groupBy("posterPresenterOrganization");
		queries.addEquals("appEventID", this.getConference().getEventId());
		queries.distinct();
		List<PosterData> speakerList = this.query2(queries);
		List<String> out = new ArrayList<String>(speakerList.size());
		for (PosterData presenter : speakerList) {
			out.add(presenter.getPresenterOrganization());
		}
		return out;
	}

	public final List<String> listStates(QueryParams queries) {
		queries.addNotEquals("posterPresenterState", "");
		queries.selectColumns("posterPresenterState");
		queries.groupBy("posterPresenterState");
		queries.addEquals("appEventID", this.getConference().getEventId());
		queries.distinct();
		
		List<PosterData> speakerList = this.query2(queries);
		List<String> out = new ArrayList<String>(speakerList.size());
		for (PosterData presenter : speakerList) {
			out.add(presenter.getPosterPresenterState());
		}
		return out;
	}
}
