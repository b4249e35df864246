/*
 * Static lookup from the type keys in a favorites pull response to the FavoriteHandler for that
 * type. A static initializer fills the map once with eight handlers, and after that the map is
 * only read through get. FavoritesPull looks up each item's type key here and logs any key that
 * has no handler.
 */
package com.velnevio.mydefaultpname.favorites;

import com.velnevio.mydefaultpname.appusers.AppUserFavoritesHandler;
import com.velnevio.mydefaultpname.booths.BoothBookmarkListener;
import com.velnevio.mydefaultpname.booths.BoothVisitedMarker;
import com.velnevio.mydefaultpname.posters.PosterFavoritesUpdater;
import com.velnevio.mydefaultpname.posters.speakers.SpeakerFavoritesHandler;
import com.velnevio.mydefaultpname.presentations.PresentationBookmarkHandler;
import com.velnevio.mydefaultpname.presenters.PresenterBookmarkUpdater;
import com.velnevio.mydefaultpname.whoswho.WhoFavoritesListener;

import java.util.HashMap;
import java.util.Map;

public final class FavoriteableRegistry {
    private static Map<String, FavoriteHandler> registry = new HashMap<String, FavoriteHandler>(7);
    static {
        registry.put("pres", new PresentationBookmarkHandler());
        registry.put("ex", new BoothBookmarkListener());
        registry.put("presenter", new PresenterBookmarkUpdater());
        registry.put("posterpresenter", new SpeakerFavoritesHandler());
        registry.put("posters", new PosterFavoritesUpdater());
        registry.put("whoswho", new WhoFavoritesListener());
        registry.put("exv", new BoothVisitedMarker());
        registry.put("appusers", new AppUserFavoritesHandler());
    }

    /**
     * Returns null for any key not registered above; keys are matched case-sensitively, so "Pres"
     * finds nothing.
     */
    public static FavoriteHandler get(String key) {
        return registry.get(key);
    }
}
