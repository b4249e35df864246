/*
 * Background IntentService that downloads a conference's saved favorites and passes each typed
 * group to its registered handler. onHandleIntent resolves the conference from the "conferenceId"
 * extra and stops early when there is no network. It then calls fetchFavorites up to three times
 * until it gets text. A reply is used only if it ends with the marker; after the marker is
 * removed, the reply is split into '&'-separated items of the form type-ids, with the ids
 * separated by commas.
 */
package com.velnevio.mydefaultpname.favorites;

import android.app.IntentService;
import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class FavoritesPull extends IntentService {

    /**
     * Assigned in onHandleIntent before any fetchFavorites call, which reads the account key and
     * ids from it.
     */
    private Conference conference = null;

    public FavoritesPull() {
        super("FavoritesPull");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        conference = Conference.getConference(intent.getStringExtra("conferenceId"));
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        String res = fetchFavorites();
        int i = 0;
        // One first attempt plus at most two retries: for example, an empty reply, another empty
        // reply and then text stops after the third call.
        while (i < 2 && !StringUtils.hasText(res)) {
            res = fetchFavorites();
            i++;
        }
        if (StringUtils.hasText(res) && res.endsWith("@@@Smithson")) {
            String[] favs = res.replace("@@@Smithson", "").split("&");
            for (String item : favs) {
                // An item with no '-' gives a single element and is skipped by the length check
                // below, and so is an item with more than one '-'.
                String[] typeAndData = item.split("-");
                FavoriteHandler handler = FavoriteableRegistry.get(typeAndData[0]);
                if (handler == null) {
                    Crashlytics.logException(new NullPointerException("Favoriteable is null: " + typeAndData[0]));
                } else if (typeAndData.length == 2) {
                    // For example, "pres-12,34" passes {"12", "34"} to the handler registered
                    // under "pres".
                    handler.handle(conference.getEventId(), typeAndData[1].split(","));
                }
            }
        }
    }

    private String fetchFavorites() {
        final Response response;
        String res = "";
        // Any failure, such as a network or I/O error, leaves res empty, and the caller treats
        // that as a miss and retries.
        try {
            final OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(String.format("https://www.events.example/app/planner/FavPull2016-02.asp?accountKey=%s&eventID=%s&accountID=%s",
                    conference.getAccount().getAccountKey(), conference.getAccount().getAccountEventID(), conference.getAccount().getAccountID()))
                                                   .build();
            response = client.newCall(request)
                             .execute();
            res = response.body()
                          .string();
        } catch (Exception e) {
            //Fail gracefully
        }
        return res;
    }
}
