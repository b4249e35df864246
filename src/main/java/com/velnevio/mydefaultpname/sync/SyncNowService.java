/*
 * Sends one SyncData row, passed in a started Intent, on the IntentService worker thread. It then
 * shows a success or error message taken from the same Intent on the main thread. The row's
 * conference decides whether sending is allowed, the registry picks the handler by type, and a
 * successful send marks the row synced in the database.
 */
package com.velnevio.mydefaultpname.sync;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.velnevio.mydefaultpname.utils.StringUtils;

public class SyncNowService extends IntentService {

    private Handler handler = null;

    public SyncNowService() {
        super("SyncNowService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, which runs on the main thread, so tasks posted from
        // onHandleIntent's worker thread run there.
        handler = new Handler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SyncData syncable = (SyncData) intent.getSerializableExtra("syncable");
        String successMessage;
        if (syncData(syncable)) {
            successMessage = intent.getStringExtra("successMessage");
        } else {
            successMessage = intent.getStringExtra("errorMessage");
        }

        boolean hasMessage = StringUtils.hasText(successMessage);
        if (hasMessage) {
            handler.post(new ShowMessageTask(this, successMessage));
        }
    }

    private synchronized boolean syncData(SyncData data) {
        boolean toRet = false;
        // With no conference or no config for the row's event id, the row is left unsent and false
        // is returned.
        Conference c = Conference.getConference(data.getAppEventID());
        boolean canSync = c != null && c.getConfig() != null;
        if (canSync) {
            if (c.getConfig().killTraffic()) {
                if (data.isSyncKilledDueToTraffic()) {
                    canSync = false;
                }
            }
        }
        if (canSync) {
            SyncHandlerRegistry.getInstance();
            SyncHandler handler = SyncHandlerRegistry.getHandler(data.getDataType());
            SyncDataDao dao = new SyncDataDao(getApplicationContext(), null);
            if (handler.sync(data)) {
                ReportingLogger.logWithEvent("Synced data: " + data.getDataType() + " " + data.getPostData(),
                        data.getAppEventID());
                // Setting "1" and saving moves the row out of findUnsyncedByTypeAndId results and
                // into findSyncedByType results.
                data.setSynced("1");
                dao.update2(data);
                toRet = true;
            } else {
                ReportingLogger.logWithEvent("Sync failed for: " + data.getDataType() + " " + data.getPostData(),
                        data.getAppEventID());
            }
            dao.close();
        }
        return toRet;
    }
}
