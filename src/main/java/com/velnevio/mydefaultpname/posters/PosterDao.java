package com.velnevio.mydefaultpname.posters;

import android.content.Context;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Data access object for posters.
 */
public final class PosterDao extends BaseDao<PosterData, String> {

    /**
     * The data access object.
     */
    private Dao<PosterData, String> posterDao = null;

    /**
     * Initializes the DAO using a context.
     * 
     * @param ctx
     *            The context used to reach the database.
     */
    public PosterDao(Context ctx) {
        super(ctx);
        posterDao = getDbHelper().getTableDao(PosterData.class);
    }
    
    @Override
	protected final Dao<PosterData, String> getDao() {
		return posterDao;
	}
	
	@Override
	protected final String getIdColumnName() {
		return "posterID";
	}

    /**
     * Find all the PosterData with parameters specified in the properties.
     * 
     * @param properties
     *            PosterDatas conditions to apply. All properties must match.
     * @return A list of PosterDatas.
     */
    public final List<PosterData> findPosters(Map<String, String> properties) {
        List<PosterData> posters = null;
        try {
  
            QueryBuilder<PosterData, String> queryBuilder = posterDao.queryBuilder();            
            addEqualityFilters(queryBuilder, properties);

            // Looks up the poster data.
            posters = queryBuilder.query();
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
        return posters;
    }

    /**
     * Find all the PosterDatas with parameters specified in the properties
     * and returns the posters with notes
     * 
     * @param properties
     *            PosterDatas conditions to apply. All properties must match.
     * @return A list of PosterDatas.
     */
    public final List<PosterData> findPostersWithNotes(Map<String, String> properties) {
        List<PosterData> posters = null;
        try {           
            // Creates query builder
            QueryBuilder<PosterData, String> queryBuilder = posterDao.queryBuilder();            

            // Add filter for all the properties
            Where<PosterData, String> where = addEqualityFilters(queryBuilder, properties);
            
            // Looks up the poster data.
            posters = where.and().ne("notes", "").and().isNotNull("notes").query();
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
        return posters;
    }
    
    /**
     * Looks up the poster with the given harvester id in the given conference,
     * bookmarks it and saves it.
     * 
     * @param account
     *            The account the bookmark belongs to.
     * @param harvesterId
     *            The harvester id of the poster.
     * @param conference
     *            The conference the poster belongs to.
     * @return The poster, or null if none was found or the lookup failed.
     */
    public final PosterData toggleBookmarkByHarvesterId(AccountDetails account,
    		String harvesterId, Conference conference) {
    	
        PosterData item = null;
        
        try {           
            // Creates query builder
            QueryBuilder<PosterData, String> queryBuilder = posterDao.queryBuilder();
            
            queryBuilder.where().eq("posterHarvesterPID", harvesterId).and()
					.eq("appClientID", conference.getAccount().getAppClientID())
					.and()
					.eq("appEventID", conference.getAccount().getAppEventID());

            // Looks up the poster data.
            item = posterDao.queryForFirst(queryBuilder.prepare());

            if(item != null){
                item.toggleBookmark(account, true);
            	posterDao.update(item);
            }  
            
        } catch (SQLException e) {
            Crashlytics.logException(e);
            item = null;
        }

        return item;
    }
}
