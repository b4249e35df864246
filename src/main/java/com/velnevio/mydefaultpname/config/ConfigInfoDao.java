/*
 * Gives ConfigInfo rows an ORMLite data-access object keyed by Integer, so BaseDao's shared logic
 * can reach the table through two overrides.
 */
package com.velnevio.mydefaultpname.config;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class ConfigInfoDao extends BaseDao<ConfigInfo, Integer> {

    public ConfigInfoDao(Context context) {
        super(context);
        // Runs after the field initializer below sets dao to null, so this assignment is the value
        // that stays.
        dao = this.getDbHelper().getTableDao(ConfigInfo.class);
    }

    private Dao<ConfigInfo, Integer> dao = null;

    @Override
    protected final Dao getDao() {
        return dao;
    }

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
