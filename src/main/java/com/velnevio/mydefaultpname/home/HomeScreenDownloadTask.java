/*
 * Fetches the home screen grid over Retrofit from whichever configured URL applies to the current
 * account, then stores it and announces the change. isReady gates the download by the config's
 * home screen version and by whether any usable URL exists. runDownload picks the URL by the same
 * conditions, requests the file from its parent path, saves the grid, posts a GridRefreshEvent and
 * replaces the application's cached grid.
 */
package com.velnevio.mydefaultpname.home;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.api.RestClient;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.network.BaseDownloadTask;
import com.velnevio.mydefaultpname.tiles.HomeScreenGridSaver;
import com.velnevio.mydefaultpname.utils.StringUtils;

import de.greenrobot.event.EventBus;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * Downloads the home screen grid from the configured home screen url.
 */

public final class HomeScreenDownloadTask extends BaseDownloadTask {

    public HomeScreenDownloadTask(Conference conf) {
        super(conf);
    }

    @Override
    public final boolean isReady() {
        // && binds tighter than ||, so each dev URL counts only with its matching account key,
        // while the alt and main URLs count alone; all of it requires a version above 1.
        return (conference.getConfig().getHomeScreenVersion() > 1 && (StringUtils
                        .hasText(conference.getConfig().getHomeScreenUrl())
                || StringUtils.hasText(conference.getConfig()
                        .getAltHomeScreenUrl())
                || StringUtils.hasText(conference.getConfig()
                        .getDev1HomeScreenUrl())
                && "PPPP1111".equals(conference.getAccount().getAccountKey())
                || StringUtils.hasText(conference.getConfig()
                        .getDev2HomeScreenUrl()) && "VVVV1111"
                .equals(conference.getAccount().getAccountKey())));
    }

    @Override
    public final boolean runDownload() {
        // Priority: dev1 URL with its key, dev2 URL with its key, then alt, then main; this order
        // mirrors the isReady conditions.
        String url = null;
        if (StringUtils.hasText(conference.getConfig().getDev1HomeScreenUrl())
                && "PPPP1111".equals(conference.getAccount().getAccountKey())) {
            url = conference.getConfig().getDev1HomeScreenUrl();
        } else if (StringUtils.hasText(conference.getConfig()
                .getDev2HomeScreenUrl())
                && "VVVV1111".equals(conference.getAccount().getAccountKey())) {
            url = conference.getConfig().getDev2HomeScreenUrl();
        } else if (StringUtils.hasText(conference.getConfig()
                .getAltHomeScreenUrl())) {
            url = conference.getConfig().getAltHomeScreenUrl();
        } else if (StringUtils.hasText(conference.getConfig()
                .getHomeScreenUrl())) {
            url = conference.getConfig().getHomeScreenUrl();
        }


        if (StringUtils.hasText(url)) {
            final String eventId = conference.getEventId();
            final String clientId = conference.getClientId();

            // Splits at the last slash, so "a/b/grid.json" gives base "a/b" and file name
            // "grid.json".
            String baseUrl = url.substring(0, url.lastIndexOf('/'));
            String fileName = url.substring(url.lastIndexOf('/') + 1);

            RestAdapter restAdapter = RestClient.createRestAdapter(baseUrl);
            HomeScreenDownloaderRester restClient = restAdapter
                    .create(HomeScreenDownloaderRester.class);
            try {
                HomeScreenGrid mixedGrid = restClient.getHomeScreenGrid(fileName);
                // Every downloaded grid is stored as brick wall type, whatever the server sent.
                mixedGrid.setGridType(HomeScreenGrid.BRICKWALL_TYPE);
                HomeScreenGridSaver gridSaver = new HomeScreenGridSaver(mixedGrid, eventId, clientId);
                // Saving comes before the event post and the cache update, so listeners that
                // reload see the new grid.
                gridSaver.saveGrid(true);
                EventBus.getDefault().post(new GridRefreshEvent());
                EventScribeApplication.setHomeScreenGrid(mixedGrid);
                return true;
            } catch (RetrofitError error) {

            } catch (Exception e) {

            }
        }
        return false;
    }
}
