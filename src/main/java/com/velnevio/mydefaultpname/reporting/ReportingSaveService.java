/*
 * Runs on an IntentService worker thread. The "reportingData" serializable extra of each intent is
 * passed to the saver from ReportingSaverProvider. A NullPointerException during saving is caught
 * and sent to Crashlytics. Its message tells a null extra apart from a null value inside the data.
 */
package com.velnevio.mydefaultpname.reporting;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.crashlytics.android.Crashlytics;

public class ReportingSaveService extends IntentService {

    public ReportingSaveService() {
        super("ReportingSaveService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started service only, so binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ReportingData data = (ReportingData) intent
                .getSerializableExtra("reportingData");
        save(data);

    }

    private synchronized void save(
            ReportingData data) {

        try {

            ReportingSaverProvider.initialize();
            // Fails on a missing extra; handled below.
            data.getDataType();
            ReportingSaverProvider.getSaver().save(data);

        } catch (NullPointerException npe) {

            if (data != null) {

                Crashlytics.log("Something null in ReportingSaveService: " + data.getDataType());
            } else {

                Crashlytics.log("ReportingSaveService -Reporting Data extra is null");
            }

            Crashlytics.logException(npe);
        }
    }

}
