/*
 * Gives ORMLite access to the stored ContainerInfo rows, using the table Dao from the BaseDao's
 * manager; BaseDao works through getDao and getIdColumnName.
 */
package com.velnevio.mydefaultpname.container;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public final class ContainerInfoDao extends BaseDao<ContainerInfo, Integer> {

	private Dao<ContainerInfo, Integer> dao = null;

	public ContainerInfoDao(Context context) {
		super(context);
		dao = getDaoManager().getTableDao(ContainerInfo.class);
	}


	
	/**
	 * Builds an unfiltered query and returns its first row, or null when the table is empty.
	 * SaveContainerInfoTask replaces the table with one row.
	 */
	public final ContainerInfo getContainerInfo() throws SQLException {

		QueryBuilder<ContainerInfo, Integer> qb = dao.queryBuilder();
		PreparedQuery<ContainerInfo> pq = qb.prepare();

		return dao.queryForFirst(pq);
	}


	@Override
	protected final Dao<ContainerInfo, Integer> getDao() {
		return dao;
	}


	@Override
	protected final String getIdColumnName() {
		return "id";
	}
	
}
