package com.velnevio.mydefaultpname.tracks;

import android.content.Context;
import android.text.TextUtils;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Abstract Data Access Object.
 *
 * @param <T> Object used to interact with Table
 * @param <ID> Primary key for the table
 * 
 */
public abstract class BaseDao<T, ID> {

	private AppDatabaseHelper daoManager = null;
	private DatabaseHelper dbHelper = null;
	
	/**
	 * Create a new BaseDao Instance using the application context.
	 */
	public BaseDao() {
		// Uses the application-wide context, so no caller context is needed.
		dbHelper = DatabaseHelper.getInstance(EventScribeApplication.getInstance());
		daoManager = AppDatabaseHelper.getInstance(EventScribeApplication.getInstance());
	}
	
	/**
	 * Create a new BaseDao Instance passing a specific context.
	 */
	public BaseDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		daoManager = AppDatabaseHelper.getInstance(context);
	}
	
	/**
	 * Close the database connection
	 */
	public final void close() {
		// Only the DatabaseHelper is closed; the AppDatabaseHelper is left open.
		dbHelper.close();
	}
	
	/**
	 * Fetch the Database Manager for the Dao
	 */
	protected final AppDatabaseHelper getDaoManager() {
		return daoManager;
	}
	
	/**
	 * Fetch the DatabaseHelper for the dao
	 */
	protected final DatabaseHelper getDbHelper() {
		return dbHelper;
	}
	
	/**
	 * Add the equality filters to the query that queries for equality
	 */
	protected final Where addEqualityFilters(QueryBuilder query, Map<String, String> filters) throws SQLException {
        Where where = query.where();
        where.isNotNull(this.getIdColumnName());
        // Each filter is joined with AND after the id-not-null clause, so an empty map leaves only
        // that clause.
        for (String key : filters.keySet()) {
            where.and().eq(key, filters.get(key));
        }
        return where;    	
    }
	
    /**
     * Builds the select from the query params. Each filter block pushes its clauses onto the Where
     * and then folds them, together with the clause already there, into one clause. After every
     * block exactly one clause is left for the next block to join to.
     */
    private QueryBuilder<T, ID> buildQuery(QueryParams queryParams) {

        QueryBuilder<T, ID> builder = this.getDao().queryBuilder();

        // Add the ordering
        List<String> ordering = queryParams.getOrderings();
        if (ordering.size() > 0) {
            builder.orderByRaw(TextUtils.join(", ", ordering));
        }

        Where<T, ID> where = builder.where();
        try {
            where.isNotNull(this.getIdColumnName());
            
            // We have an IN filter if the values aren't empty
            Map<String, List<String>> inFilters = queryParams.getInFilters();
            for (String field : inFilters.keySet()) {
                where.in(field, inFilters.get(field));
            }
            // With two IN filters, the stack is [id not null, in1, in2]. and(3) folds these three
            // into one clause.
            if (inFilters.size() > 0) {
                where.and(inFilters.size() + 1);
            }
            
            // Add the equality filters.
            Map<String, String> equalityFilters = queryParams.getEqualityFilters();
            for (String field : equalityFilters.keySet()) {
                where.eq(field, new SelectArg(equalityFilters.get(field)));
            }
            if (equalityFilters.size() > 0) {
                where.and(equalityFilters.size() + 1);
            }
            
            Map<String, Boolean> booleanFilters = queryParams.getBooleanFilters();
            for (String field : booleanFilters.keySet()) {
                where.eq(field, booleanFilters.get(field));
            }
            // Boolean values are passed directly rather than through SelectArg.
            if (booleanFilters.size() > 0) {
                where.and(booleanFilters.size() + 1);
            }
            
            // Add the not equals filters
            Map<String, String> notEqualsFilters = queryParams.getNotEqualsFilters();
            for (String field : notEqualsFilters.keySet()) {
            	// A null value becomes IS NOT NULL, because "column <> NULL" never matches any row
            	// in SQL.
            	if (notEqualsFilters.get(field) == null) {
            		where.isNotNull(field);
            	} else {
            		where.ne(field, new SelectArg(notEqualsFilters.get(field)));
            	}
            }
            if (notEqualsFilters.size() > 0) {
            	where.and(notEqualsFilters.size() + 1);
            }
            
            // Check for a limit on the filter
            if (queryParams.getLimit() != -1) {
            	builder.limit(queryParams.getLimit());
            }
            
            // Add the LIKE filters
            Map<String, String> likeFilters = queryParams.getLikeFilters();
            // The value is wrapped in % for a substring match. A % or _ inside the value also acts
            // as a wildcard.
            for (String field : likeFilters.keySet()) {
            	where.like(field, new SelectArg("%" + likeFilters.get(field) + "%"));
            }
            if (likeFilters.size() > 0) {
            	where.and(likeFilters.size() + 1);
            }
            
            // Add the OR LIKE filters
            Map<String, String> orLikeFilters = queryParams.getOrLikeFilters();
            for (String field : orLikeFilters.keySet()) {
            	where.like(field, new SelectArg("%" + orLikeFilters.get(field) + "%"));
            }
            // or(n) first folds the OR LIKE clauses into one. and(2) then joins that clause with
            // everything built so far.
            if (orLikeFilters.size() > 0) {
            	where.or(orLikeFilters.size());
            	where.and(2);
            }
            
            // Add a raw ordering clause
            if (queryParams.getRawOrderBy() != null) {
            	builder.orderByRaw(queryParams.getRawOrderBy());
            }
            
            // Add in a "select only these columns"
            if (queryParams.getSelectColumns().size() > 0) {
            	builder.selectColumns(queryParams.getSelectColumns());
            }
            
            if (queryParams.isDistinct()) {
            	builder.distinct();
            }
            
            for (String column : queryParams.getGroupings()) {
            	builder.groupBy(column);
            }
            
        } catch (SQLException e) {
        	Crashlytics.logException(e);
        }
        
        return builder;
    }
	
	/**
	 * Get the Dao instance for the database connection and data model
	 */
	protected abstract Dao<T, ID> getDao();
	
	/**
	 * Get the name of the ID column of the data object being interacted with
	 * @return string name of the ID column
	 */
	protected abstract String getIdColumnName();
	
	/**
	 * Delete a set of records by the criteria passed in the method. This should not be
	 * used with any other criteria except for equality criteria.
	 */
	public final void deleteByCriteria(QueryParams queryParts) {
		DeleteBuilder<T, ID> deleteBuilder = getDao().deleteBuilder();
		Where<T, ID> where = deleteBuilder.where();
		try {
			where.isNotNull(getIdColumnName());
			
            // Add the equality filters.
            Map<String, String> equalityFilters = queryParts.getEqualityFilters();
            // An empty map deletes every row whose id is not null. Only equality filters are
            // applied; any other filters in the params are ignored.
            for (String field : equalityFilters.keySet()) {
                where.and().eq(field, equalityFilters.get(field));
            }
            
            getDao().delete(deleteBuilder.prepare());
        } catch (SQLException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
        }
	}
	
	/**
	 * Create a single object in the database
	 */
	public final void create2(T object) {
		try {
			getDao().create(object);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Fetch a single data element by the ID it is represented by
	 * @return the element, or null if it could not be read
	 */
	public final T getById(ID id) {
		T result = null;
		// A failure is not logged, and null is returned. Callers cannot tell a failure from a
		// missing row.
		try {
			result = getDao().queryForId(id);
		} catch (SQLException e) {
			// failures leave the result null
		}
		return result;
	}
	
	/**
	 * Update a single record in the database
	 */
	public void update2(T model) {
		try {
			getDao().update(model);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Get a list of results based on the policies in the query parts passed
	 * @return List of data elements matching the data parts criteria
	 */
	public final List<T> query2(QueryParams queryParts) {
		List<T> models = null;
		// Returns null rather than an empty list when the query fails.
		try {
			models = buildQuery(queryParts).query();
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
		return models;
	}
	
	/**
	 * Delete a single element from the database
	 */
	public void delete2(T model) {
		try {
			getDao().delete(model);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Subclasses override this method to create or update a batch of items.
	 */
	public void createOrUpdate(Iterable<T> collectionOrIterable) {
		// Fails on every call unless a subclass overrides it.
		throw new UnsupportedOperationException("Sublcasses must implement createOrUpdate");
	}
	
	/**
	 * Fetch just the first result in the query and return this
	 * @return T object matched by query parts or null
	 */
	public final T queryFirst(QueryParams queryParts) {
		T ret = null;
		try {
			ret = buildQuery(queryParts).queryForFirst();
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
		return ret;
	}
	
	/**
	 * Insert the model into the database
	 */
	public void insert(T model) {
		try {
			getDao().create(model);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Perform a raw query
	 * @return the result rows, or null if the query failed
	 */
	public final List<String[]> rawQuery(String query, String... arguments) {
		List<String[]> results = null;
		// A failure is not logged, and the method returns null.
		try {
			results = getDao().queryRaw(query, arguments).getResults();
		} catch (SQLException e) {
			// failures leave the results null
		}
		return results;
	}
	
	/**
	 * Cause the model to be re-loaded from the database
	 */
	public final void refresh2(T model) {
		try {
			getDao().refresh(model);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
}
