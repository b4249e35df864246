/*
 * Gives ORMLite access to the HomeScreenWidget table through the conference-scoped base class.
 * Saving is overridden so that a whole set of widgets is written by a WidgetSaveTask inside one
 * ORMLite batch call.
 */
package com.velnevio.mydefaultpname.home;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.util.concurrent.Callable;

public final class HomeScreenWidgetDao extends ConferenceScopedDao<HomeScreenWidget, Integer> {
	
	Dao<HomeScreenWidget, Integer> dao;
	
	public HomeScreenWidgetDao(Context context) {
		super(context, null);
		this.dao = DatabaseHelper.getInstance(context).getTableDao(HomeScreenWidget.class);
	}
	
	
	@Override
	protected Dao getDao() {
		return dao;
	}

	@Override
	protected String getIdColumnName() {
		return "id";
	}

	@Override
	public void createOrUpdate(final Iterable<HomeScreenWidget> widgets) {
		Callable<Object> callable = new WidgetSaveTask(this, widgets);
		
		try {
			// callBatchTasks runs the callable's writes as one batch, and any exception is logged
			// to Crashlytics and not rethrown, so callers get no failure signal.
			dao.callBatchTasks(callable);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
