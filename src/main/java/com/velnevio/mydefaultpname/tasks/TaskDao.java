package com.velnevio.mydefaultpname.tasks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * DAO for tasks.
 */
public final class TaskDao extends com.velnevio.mydefaultpname.tracks.ConferenceScopedDao {

	/**
	 * The reference to the Dao.
	 */
	Dao<TaskData, String> dao = null;

	/**
	 * Constructor.
	 * @param context the context
	 * @param conference the conference the tasks belong to
	 */
	public TaskDao(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(TaskData.class);
	}
	
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
	
	@Override
	protected final Dao getDao() {
		return dao;
	}

	@Override
	public final void update2(Object task) {
		saveTask((TaskData) task);
	}

	/**
	 * Insert or update a list of tasks.
	 * @param tasks list of tasks
	 */
	@Override
	public final void createOrUpdate(final Iterable tasks) {
		try {
			// All saves run through one callBatchTasks call; any failure is logged and not
			// rethrown.
			dao.callBatchTasks(new BatchSaveCallable(this, tasks));
		} catch (Exception ex) {
			Crashlytics.logException(ex);
		}
	}

	@Override
	public final void delete2(Object task) {
		TaskData t = (TaskData) task;
		
		try {
			dao.delete(t);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Save the task.
	 * @param task TaskData to save
	 */
	public final void saveTask(TaskData task) {
		try {
			// Update only: a task without an existing row is not inserted.
			dao.update(task);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Get the task with the taskID.
	 * 
	 * @param taskID
	 *            String ID
	 * @return TaskData with that ID
	 * @throws SQLException
	 *             if invalid number of rows returned
	 */
	public final TaskData getTaskById(String taskID) throws SQLException {
		QueryBuilder<TaskData, String> queryBuilder = dao.queryBuilder();
		// The conference filter keeps a matching id from another event or client from being
		// returned.
		queryBuilder.where().eq("id", taskID).and()
				.eq("appEventID", getConference().getEventId()).and()
				.eq("appClientID", getConference().getClientId());

		List<TaskData> tasks = dao.query(queryBuilder.prepare());

		// Zero rows and duplicate rows are both treated as errors, so callers always get exactly
		// one task or an exception.
		if (tasks.size() == 0 || tasks.size() > 1) {
			throw new SQLException("Invalid number of rows returned: "
					+ tasks.size() + ".  Should be one");
		} else {
			return tasks.get(0);
		}
	}

	/**
	 * Return a list of tasks by ids
	 * 
	 * @param taskIDs
	 *            List of task ids to find
	 * @return List of tasks with those IDs
	 * @throws SQLException
	 *             if data base query fails
	 */
	public final List<TaskData> getTasksByIds(List<String> taskIDs)
			throws SQLException {
		QueryBuilder<TaskData, String> queryBuilder = dao.queryBuilder();
		queryBuilder.where().eq("appEventID", getConference().getEventId())
				.and().eq("appClientID", getConference().getClientId()).and()
				.in("id", taskIDs);
		return dao.query(queryBuilder.prepare());
	}

	/**
	 * Returns a task that has either the matching taskGroup, taskID, or
	 * taskTitle and that isn't won.
	 * 
	 * @param grpTitleID
	 *            String to match with
	 * @return First task found with matching parameters or null if non found.
	 */
	public final TaskData getTaskByGroupIdOrTitle(String grpTitleID) {

		List<TaskData> tasks = null;
		try {
			QueryBuilder<TaskData, String> queryBuilder = dao.queryBuilder();
			Where<TaskData, String> where = queryBuilder.where();
			where.and(where.eq("appEventID", getConference().getEventId()),
					where.eq("appClientID", getConference().getClientId()),
					where.or(where.eq("group", grpTitleID),
							where.eq("id", grpTitleID), where.eq("title", grpTitleID)));
			// Ascending points order means the loop below returns the lowest-points task that is
			// still open.
			queryBuilder.orderBy("points", true);
			tasks = dao.query(queryBuilder.prepare());

			for (TaskData t : tasks) {
				// A task counts as open when it has no achievement or its achievement status is
				// not a yes value.
				if (t.getAchievement() == null
						|| !StringUtils.isYes(t.getAchievement()
								.getStatus())) {
					return t;
				}
			}
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
		// Reached both when nothing matches and after a logged query failure, so callers cannot
		// tell the two apart.
		return null;
	}

	/**
	 * Return a list of tasks found by a query map
	 * 
	 * @param params
	 *            Query Params to filter a query by
	 * @return List of TaskData matching the query.
	 * @throws SQLException
	 *             if error occurs in the query
	 */
	public final List<TaskData> getTasksByFilter(HashMap<String, String> params)
			throws SQLException {
		QueryBuilder<TaskData, String> queryBuilder = dao.queryBuilder();
		Where<TaskData, String> where = queryBuilder.where()
				.eq("appEventID", getConference().getEventId())
				.and().eq("appClientID", getConference().getClientId());
		Set<String> ks = params.keySet();

		// Each map key is used as a column name and ANDed as an equality; an empty map returns
		// every task of this conference.
		for (String key : ks) {
			where = where.and().eq(key, params.get(key));
		}

		return dao.query(queryBuilder.prepare());
	}
	
	/**
	 * Synchronize the tasks in the db with a new list.
	 * @param newTasks list of new tasks.
	 * @throws SQLException for database error
	 */
	public final void removeTasksNotIn(Iterable<TaskData> newTasks) throws SQLException {
		List<String> ids = new ArrayList<String>();
		
		for (TaskData d : newTasks) {
			ids.add(d.getId());
		}
		
		QueryBuilder<TaskData, String> queryBuilder = dao.queryBuilder();
		queryBuilder.where()
				.eq("appClientID", getConference().getClientId())
				.and()
				.eq("appEventID", getConference().getEventId())
				.and()
				.notIn("id", ids);
		
		// Only rows of this conference are candidates, so tasks of other events or clients are
		// never deleted here.
		List<TaskData> delItems = dao.query(queryBuilder.prepare());
		dao.delete(delItems);
	}
	
}
