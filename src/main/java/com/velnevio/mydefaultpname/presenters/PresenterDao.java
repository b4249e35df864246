/*
 * Reads and writes PresenterData rows through an ORMLite Dao taken from the conference-scoped
 * helper, and limits queries to the current conference's event. The lookups by id also limit them
 * to its client. Lookups wrap the rows into Presenter or PresenterList objects bound to the same
 * conference; failed lookups are logged to Crashlytics and become null. The QueryParams methods
 * add their own conditions to the caller's object and run it through the base class's query2, so
 * the params object passed in comes back modified. createOrUpdate batches saves through
 * PresenterSaveTask, and deleteMissing removes this event's rows that are absent from a given
 * list.
 */
package com.velnevio.mydefaultpname.presenters;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// DAO object for a presenter.
// Stores and retrieves presenters of the current conference.
public final class PresenterDao extends ConferenceScopedDao<PresenterData, String>{
	/**
	 * Table DAO fetched once in the constructor; getDao hands it to the base class.
	 */
	Dao<PresenterData, String> dao = null;
	public static final String[] PRESENTER_COLUMNS = new String[] {"presenterFullName2","city","state","country","presenterOrganization"};

	public PresenterDao(Context context, Conference conference) {
        super(context, conference);
        dao = getDbHelper().getTableDao(PresenterData.class);
	}

	/**
	 * Updates the row keyed by the record's presenterID. A SQLException is only printed, so the
	 * caller is not told of a failure.
	 */
	public void updatePresenter(Presenter presenter){
		try {
			dao.update(presenter.getPresenterData());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

    @Override
    public void createOrUpdate(Iterable<PresenterData> data) {
        try{
            // callBatchTasks runs the whole PresenterSaveTask as one batch; any exception is
            // logged and swallowed, so the caller cannot see a failed save.
            dao.callBatchTasks(new PresenterSaveTask(this, data));
        }catch(Exception e){
            Crashlytics.logException(e);
        }

    }

    public Presenter getPresenterById(String id){
		Presenter retVal;
		try {
			QueryBuilder<PresenterData, String> qb = dao.queryBuilder();
			// Matches id, event and client together. Zero rows and several rows both become a
			// SQLException that is logged, so callers get null for a missing id and for an
			// ambiguous one alike.
			qb.where().eq("presenterID", id).and().eq("appEventID", getConference().getEventId()).and().eq("appClientID",getConference().getClientId());
			PreparedQuery<PresenterData> statement = qb.prepare();
			List<PresenterData> results = dao.query(statement);
			if(results.size()==0||results.size()>1){
				throw new SQLException("Invalid number of rows returned: "+results.size()+".  Should be one");
			}
			 retVal= new Presenter(results.get(0), getConference());
		} catch (SQLException e) {
			Crashlytics.logException(e);
            retVal = null;
		}
		return retVal;
	}



	public PresenterList getPresentersByIds(String[] ids) {
		try {
			QueryBuilder<PresenterData, String> qb = dao.queryBuilder();
			// Ids without a matching row are simply absent from the list, while a query failure
			// returns null rather than an empty list.
			qb.where().in("presenterID", (Object[])ids).and().eq("appEventID", getConference().getEventId()).and().eq("appClientID",getConference().getClientId());
			PreparedQuery<PresenterData> statement = qb.prepare();
			List<PresenterData> results = dao.query(statement);
			return new PresenterList(results, getConference());
		} catch (SQLException e) {
			Crashlytics.logException(e);
			return null;
		}
	}

    // deletes the stored presenters of this event that are not in the given list
    public void deleteMissing(Iterable<PresenterData> dataList) throws SQLException {
        // Collects the ids to keep, then deletes every row of this client and event whose
        // presenterID is not among them. Rows of other events stay, and unlike the lookups a
        // SQLException reaches the caller.
        List<String> ids = new ArrayList<String>();
	    for(PresenterData pd : dataList){
		    ids.add(pd.getId());
	    }
	    QueryBuilder<PresenterData, String> qb = dao.queryBuilder();
	    qb.where().eq("appClientID", getConference().getClientId()).and().eq("appEventID",getConference().getEventId()).and().notIn("presenterID", ids);
	    PreparedQuery<PresenterData> statement = qb.prepare();
	    List<PresenterData> results = dao.query(statement);
	    dao.delete(results);
    }


    /**
     * Returns each distinct non-empty organization of the event, sorted ignoring case, so beta and
     * Alpha come back as Alpha, beta. Only presenterOrganization is selected, so the returned
     * records are read just through getOrg.
     */
    public List<String> buildQuery(QueryParams p) {
        p.addEquals("appEventID", getConference().getEventId());
        p.addNotEquals("presenterOrganization", "");
        p.selectColumns(new String[]{"presenterOrganization"});
        p.orderByRaw("presenterOrganization COLLATE NOCASE");
        p.distinct();
        List<PresenterData> pList = query2(p);

        List<String> tracksArray = new ArrayList<String>(pList.size());
        for (PresenterData p1 : pList) {
            tracksArray.add(p1.getOrg());
        }
        return tracksArray;
    }


    /**
     * Same pattern as buildQuery for the country column; getStates and getCities repeat it for
     * state and city.
     */
    public List<String> getCountries(QueryParams p){
        p.addNotEquals("country","");
        p.selectColumns(new String[]{"country"});
        p.orderByRaw("country COLLATE NOCASE");
        p.addEquals("appEventID",getConference().getEventId());
        p.distinct();
        List<PresenterData> pList = query2(p);
        List<String> tracksArray = new ArrayList<String>(pList.size());
        for (PresenterData p1 : pList) {
            tracksArray.add(p1.getCountry());
        }
        return tracksArray;

    }


    public List<String> getStates(QueryParams p){
        p.addNotEquals("state","");
        p.selectColumns(new String[]{"state"});
        p.orderByRaw("state COLLATE NOCASE");
        p.addEquals("appEventID",getConference().getEventId());
        p.distinct();
        List<PresenterData> pList = query2(p);
        List<String> tracksArray = new ArrayList<String>(pList.size());
        for (PresenterData p1 : pList) {
            tracksArray.add(p1.getState());
        }
        return tracksArray;
    }


    public List<String> getCities(QueryParams p){
        p.addNotEquals("city","");
        p.selectColumns(new String[]{"city"});
        p.orderByRaw("city COLLATE NOCASE");
        p.addEquals("appEventID",getConference().getEventId());
        p.distinct();
        List<PresenterData> pList = query2(p);
        List<String> tracksArray = new ArrayList<String>(pList.size());
        for (PresenterData p1 : pList) {
            tracksArray.add(p1.getCity());
        }
        return tracksArray;
    }


    /**
     * Orders with plain orderBy rather than the NOCASE raw ordering the other value lists use.
     */
    public List<String> getCredentials(QueryParams p){
        p.addNotEquals("presenterCredentials", "");
        p.selectColumns(new String[]{"presenterCredentials"});
        p.orderBy("presenterCredentials");
        p.addEquals("appEventID",getConference().getEventId());
        p.distinct();
        List<PresenterData> pList = query2(p);
        List<String> tracksArray = new ArrayList<String>(pList.size());
        for (PresenterData p1 : pList) {
            tracksArray.add(p1.getCred());
        }
        return tracksArray;
    }


    @Override
    protected Dao getDao() {
        return dao;
    }

    @Override
    protected String getIdColumnName() {
        return "presenterID";
    }


    public PresenterList getPresentersForSession(String sessionID) {
		try {
			// Joins the schedule table to find the presenters of one presentation. The order
			// column is cast to INTEGER so that 2 sorts before 10; a text comparison would put 10
			// first.
			GenericRawResults<String[]> results=dao.queryRaw("select presenterID " +
					"from PresenterData, ScheduleData " +
					"where scheduleData.SchedulePresentationID=? " +
					"and scheduleData.SchedulePresenterID = presenterData.PresenterID " +
					"order by CAST(ScheduleData.schedulePresenterOrder AS INTEGER)", sessionID);
			List<String[]> presenters = results.getResults();
			List<PresenterData> presenterList = new ArrayList<PresenterData>();
            // One QueryParams is cleared on each pass, so only the current id and event filter
            // apply; appending in loop order keeps the schedule order.
            QueryParams p = new QueryParams();
            for(String[] pid : presenters) {
                p.clear();
                p.addEquals("appEventID",getConference().getEventId());
                p.addEquals("presenterID",pid[0]);
                presenterList.add(queryFirst(p));
            }
			return new PresenterList(presenterList, getConference());
		} catch (SQLException e) {
			Crashlytics.logException(e);
			return null;
		}
	}

    /**
     * Sorts by last name ignoring case, skips rows with an empty presenterFullName2, and limits
     * the result to the current event.
     */
    public PresenterList getPresentersByLastName(QueryParams p){
        p.orderByRaw("presenterLastName COLLATE NOCASE");
        p.addNotEquals("presenterFullName2", "");
        p.addEquals("appEventID",getConference().getEventId());
        List<PresenterData> list = this.query2(p);
        return new PresenterList(list, getConference());
    }
}
