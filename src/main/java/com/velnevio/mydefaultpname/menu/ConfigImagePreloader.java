/*
 * Runs a wrapped Download step and then warms the image cache for an event's menus. runDownload
 * first runs the delegate if it reports ready. It then loads the stored ConfigInfo for the
 * conference's event id and passes each of its six JSON menu strings to preloadMenuImages. That
 * method parses each string and hands the bar image URL and every button image URL that SlideFiles
 * does not already hold to the shared image loader. The returned flag is the delegate's result, or
 * true when the delegate was not ready; preloading never changes it.
 */
package com.velnevio.mydefaultpname.menu;

import android.os.Handler;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.config.ConfigInfoDao;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.image.SlideFiles;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * This class forces images that are used in menus to be downloaded.
 * When the event first loads any remote images that are not cached
 * are pulled from the server.
 */
public final class ConfigImagePreloader implements Download {

    private Conference conference = null;
    private Download delegate;
    private ImageLoader imageLoader;
    private ImageOptions displayOptions;

    public ConfigImagePreloader(Conference conference, Download delegate) {
        this.imageLoader = ImageLoaderFactory.getImageLoader(0);
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one; the options skip scaling and cache fetched images both on
        // disk and in memory.
        this.displayOptions = new ImageOptionsBuilder().imageScaleType(ImageScaleType.NONE).cacheOnDisk().cacheInMemory().handler(new Handler()).build();

        this.conference = conference;
        this.delegate = delegate;
    }

    /**
     * The finally block closes the DAO whether queryFirst returns or throws; a null result is
     * handled by the caller.
     */
    private static ConfigInfo loadConfig(String appEventID) {
        ConfigInfoDao dao = new ConfigInfoDao(EventScribeApplication.getInstance());
        QueryParams queryParams = new QueryParams();
        queryParams.addEquals("appEventID", appEventID);
        try {
            return dao.queryFirst(queryParams);
        } finally {
            dao.close();
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean runDownload() {
        boolean result = true;

        // A delegate that is not ready is skipped and result stays true, so menu images are still
        // preloaded.
        if (this.delegate.isReady()) {
            result = this.delegate.runDownload();
        }

        String eventID = this.conference.getEventId();
        ConfigInfo configInfo = loadConfig(eventID);

        if (configInfo != null) {
            preloadMenuImages(configInfo.getMenusJson());
            preloadMenuImages(configInfo.getSpeakerJson());
            preloadMenuImages(configInfo.getPresenterJson());
            preloadMenuImages(configInfo.getAppUserJson());
            preloadMenuImages(configInfo.getBoothJson());
            preloadMenuImages(configInfo.getExpoHubJson());
        }

        return result;
    }

    private void preloadMenuImages(final String menuJson) {
        if (StringUtils.hasText(menuJson)) {
            try {
                // A malformed section throws JsonSyntaxException, which is caught below, so the
                // remaining sections are still scanned.
                final SecondaryMenuJson config = MenuJsonParser.parseMenu(menuJson);
                if (config != null) {
                    // URLs join the menu's imageUrl and a file name with a slash: base "img" and
                    // barImage "bar.png" give "img/bar.png".
                    if (StringUtils.hasText(config.getBarImage())) {
                        preloadImage(config.getImageUrl() + "/" + config.getBarImage());
                    }

                    if (config.getHsMenuBtns() != null) {
                        for (final SecondaryMenuButton button : config.getHsMenuBtns()) {
                            // Null entries and buttons without an image name are skipped.
                            if (button != null && StringUtils.hasText(button.getImageName())) {
                                preloadImage(config.getImageUrl() + "/" + button.getImageName());
                            }
                        }
                    }
                }
            } catch (JsonSyntaxException ignore) {
            }
        }
    }

    private void preloadImage(final String url) {
        if (StringUtils.hasText(url)) {
            // Only load images that are not already cached.
            if (SlideFiles.getFile(url) == null) {
                this.imageLoader.preloadWithOptions(url, this.displayOptions);
            }
        }
    }
}
