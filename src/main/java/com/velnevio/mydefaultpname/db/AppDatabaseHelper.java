/*
 * Owns the single process-wide ORMLite helper for es_container.db at schema version 23, with table
 * config loaded from a raw resource. getInstance builds it lazily on the application context and
 * every caller shares it, which is why close does nothing. onCreate makes the four tables, while
 * onUpgrade ignores the version numbers and replays every schema addition, each guarded so it
 * changes nothing when already applied. getTableDao wraps ORMLite's DAO lookup in an unchecked
 * exception for callers such as CoordsDao.
 */
package com.velnevio.mydefaultpname.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.banners.BannerData;
import com.velnevio.mydefaultpname.container.ContainerInfo;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Database helper class used to manage the creation and upgrading of your database. This class also usually provides the DAOs used by the other classes.
 */
@SuppressWarnings("unchecked")
public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Incremented once per getInstance call, including calls that return the existing helper.
	 */
	private static final AtomicInteger instanceCount = new AtomicInteger(0);
	
	private static AppDatabaseHelper instance = null;
	
	private AppDatabaseHelper(Context context) {
		// Raising the version number here makes SQLite call onUpgrade on an existing database
		// file.
		super(context, "es_container.db", null, 23, R.raw.ormlite_config);
	}
	
	/**
	 * Returns the shared database helper, creating it on first use.
	 */
	public static AppDatabaseHelper getInstance(Context context) {
		// Double-checked: the outer test skips the lock once the helper exists, the inner one
		// stops two threads that both saw null from building two helpers.
		if ( instance == null ) {
			synchronized ( AppDatabaseHelper.class ) {
				if ( instance == null) {
					// The application context is kept so the long-lived helper does not hold on to
					// an Activity.
					instance = new AppDatabaseHelper(context.getApplicationContext());
				}
			}
		}
		instanceCount.incrementAndGet();
		return instance;
	}

	/**
	 * Left empty so that one caller closing the helper does not shut the connection every other
	 * caller shares.
	 */
	@Override
	public void close() {
		// do not close!
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		// A failure is only logged, and any table after the one that failed is not created.
		try {
			TableUtils.createTable(connectionSource, AppInfo.class);
			TableUtils.createTable(connectionSource, ContainerInfo.class);
			TableUtils.createTable(connectionSource, SettingsInfo.class);
			TableUtils.createTable(connectionSource, com.velnevio.mydefaultpname.banners.BannerData.class);
		} catch (SQLException e) {
			Log.e(AppDatabaseHelper.class.getName(), "Unable to create databases", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
		// Every step runs whatever the old and new versions are, so each must do nothing when its
		// change is already present; a new column means appending a line here.
		addTextColumn(getTableDao(ContainerInfo.class), "isContainerOverridden", "ContainerInfo");
		addBooleanColumn(getTableDao(SettingsInfo.class), "wifiDownloadSet", "SettingsInfo");
		addBooleanColumn(getTableDao(SettingsInfo.class), "wifiOnly", "SettingsInfo");
		addTextColumn(getTableDao(AppInfo.class), "loginLabels", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "eventCode", "AppInfo");
		try {
			// Creating BannerData's table fails once it already exists, and that error is
			// swallowed.
			TableUtils.createTable(connectionSource, com.velnevio.mydefaultpname.banners.BannerData.class);
		}catch(Exception ignored){
		// Ignored
		}
		addTextColumn(getTableDao(AppInfo.class), "ordering", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "eventCreateAccStyle", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "loginPWcase", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "loginPWhide", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "eventBucket", "AppInfo");
		addTextColumn(getTableDao(ContainerInfo.class), "containers", "ContainerInfo");
		addTextColumn(getTableDao(AppInfo.class), "loginButtonColor", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "navBackgroundColor", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "navForegroundColor", "AppInfo");
		addTextColumn(getTableDao(AppInfo.class), "loginQr", "AppInfo");
		addTextColumn(getTableDao(ContainerInfo.class), "jsonMenu", "ContainerInfo");
		addTextColumn(getTableDao(ContainerInfo.class), "jsonMenuTesting", "ContainerInfo");
		addTextColumn(getTableDao(ContainerInfo.class), "refreshTime", "ContainerInfo");
		addTextColumn(getTableDao(SettingsInfo.class), "containerJsonTesting", "SettingsInfo");
		addTextColumn(getTableDao(AppInfo.class), "bannerJson", "AppInfo");
	}
	
	/**
	 * Probes for the column with a SELECT and adds it as TEXT only when the probe throws; for
	 * "ordering" on AppInfo an old schema fails the select, so ALTER TABLE `AppInfo` ADD COLUMN
	 * ordering TEXT runs. A failing ALTER is ignored.
	 */
	private static void addTextColumn(Dao dao, String columnName, String tableName) {
		try {
			dao.executeRaw("select " + columnName + " from " + tableName + ";");
		} catch (Exception e) {
			try {
				dao.executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + columnName + " TEXT;");
			} catch (Exception ignored) {
			// Ignored
			}
		}
	}
	
	/**
	 * Same probe as addTextColumn, but the new column is BOOLEAN with default FALSE, so existing
	 * rows read as false.
	 */
	private static void addBooleanColumn(Dao dao, String columnName, String tableName) {
		try {
			dao.executeRaw("select " + columnName + " from " + tableName + ";");
		} catch (Exception e) {
			try {
				dao.executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + columnName + " BOOLEAN DEFAULT FALSE;");
			} catch (Exception ignored) {
			// Ignored
			}
		}
	}
	
	/**
	 * Turns ORMLite's checked SQLException into a RuntimeException; the cast to D is unchecked, so
	 * the caller's target type must match the DAO ORMLite returns for clazz.
	 */
	public final <D extends Dao<T, ?>, T> D getTableDao(Class<T> clazz) {
		try {
			return getDao(clazz);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
