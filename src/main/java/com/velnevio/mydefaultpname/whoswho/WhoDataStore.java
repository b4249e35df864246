package com.velnevio.mydefaultpname.whoswho;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class WhoDataStore extends BaseDao<WhoData, String> {

	/** The data access object for the class. */
	Dao<WhoData, String> dao = null;
	
	/** The application context. */
	@SuppressWarnings("unused")
	private Context context = null;
	
	/**
	 * Instantiates a new who data store from the application context.
	 *
	 * @param context the application context
	 */
	public WhoDataStore(final Context context) {
		super(context);
		dao = getDbHelper().getTableDao(WhoData.class);
	}

	/* (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.tracks.BaseDao#getIdColumnName()
	 */
	@Override
	protected String getIdColumnName() {
		return "id";
	}
	
	
	@Override
	protected Dao<WhoData, String> getDao() {
		return dao;
	}

	@Override
	public void createOrUpdate(final Iterable<WhoData> whos) {
		try {
			dao.callBatchTasks(new WhoBatchSaveTask(this, whos));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}		

}
