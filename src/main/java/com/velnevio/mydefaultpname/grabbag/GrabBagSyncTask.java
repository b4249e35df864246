/*
 * Fetches the grab-bag grids linked from the current event's "Brickwall" grid and stores them
 * locally. isReady checks the stored Brickwall grid for a grabBag widget with a usable feed URL.
 * runDownload picks one URL per grabBag widget and downloads that grid through a Retrofit adapter.
 * It then retypes the grid as "GrabBag", tags it with the widget's id, saves it, and posts a
 * GrabBagWidgetEvent so an open GrabBagActivity can reload.
 */
package com.velnevio.mydefaultpname.grabbag;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.api.RestClient;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.BaseDownloadTask;
import com.velnevio.mydefaultpname.grabbag.events.GrabBagWidgetEvent;
import com.velnevio.mydefaultpname.home.HomeScreenDownloaderRester;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenGridRepository;
import com.velnevio.mydefaultpname.home.HomeScreenIconDao;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.home.HomeScreenWidgetDao;
import com.velnevio.mydefaultpname.tiles.HomeScreenGridSaver;
import com.velnevio.mydefaultpname.tiles.SubwidgetRepository;
import com.velnevio.mydefaultpname.tiles.TileRowDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public final class GrabBagSyncTask extends BaseDownloadTask {
	public GrabBagSyncTask(Conference conf) {
		super(conf);
	}

	@Override
	public final boolean isReady() {
		// At a home screen version of 1 or below, isReady returns false.
		if (this.conference.getConfig().getHomeScreenVersion() > 1) {
			String eventID = this.conference.getEventId();
			String clientID = this.conference.getClientId();

			HomeScreenGridRepository tileRepository = new HomeScreenGridRepository(EventScribeApplication.getInstance());
		    QueryParams queryParams = new QueryParams();
		    queryParams.addEquals("appEventID", eventID);
		    queryParams.addEquals("gridType", "Brickwall");

		    HomeScreenGrid tileGrid = (HomeScreenGrid)tileRepository.queryFirst(queryParams);

			if (tileGrid != null) {
				for (HomeScreenWidget w : tileGrid.getWidgetsCollection()) {
					// The two dev URLs count only for their matching account key, while Alt or
					// Prod counts for any account. The first qualifying widget returns true; with
					// no stored Brickwall grid the result is false.
					if (w.getType().equals("grabBag")) {
						if (StringUtils.hasText(w.getGrabBagJsonProd())) return true;
						if (StringUtils.hasText(w.getGrabBagJsonAlt())) return true;

						if (StringUtils.hasText(w.getGrabBagJsonDev1()) && "PPPP1111".equals(this.conference.getAccount().getAccountKey())) return true;
						if (StringUtils.hasText(w.getGrabBagJsonDev2()) && "VVVV1111".equals(this.conference.getAccount().getAccountKey())) return true;
					}
				}
			}
		}

		return false;
	}

	@Override
    public final boolean runDownload() {
        String eventID = this.conference.getEventId();
        String clientID = this.conference.getClientId();
        HomeScreenIconDao iconRepository = new HomeScreenIconDao(EventScribeApplication.getInstance());
        HomeScreenGridRepository tileRepository = new HomeScreenGridRepository(EventScribeApplication.getInstance());

        QueryParams queryParams = new QueryParams();
        queryParams.addEquals("appEventID", eventID);
        queryParams.addEquals("gridType", "Brickwall");

        HomeScreenGrid tileGrid = (HomeScreenGrid)tileRepository.queryFirst(queryParams);

        // Stays true unless a Retrofit request fails; with no Brickwall grid the method returns
        // true having fetched nothing.
        boolean success = true;

        HomeScreenWidgetDao widgetRepository = new HomeScreenWidgetDao(EventScribeApplication.getInstance());
        TileRowDao rowRepository = new TileRowDao(EventScribeApplication.getInstance());
        SubwidgetRepository subWidgetRepository = new SubwidgetRepository(EventScribeApplication.getInstance());

        if (tileGrid != null) {
	        // True only for the first grabBag widget handled and cleared after each one whether or
	        // not its download worked, so every later save gets false.
	        boolean savingNewGrid = true;
	        for (HomeScreenWidget w : tileGrid.getWidgetsCollection()) {
        		if (w.getType().equals("grabBag")) {
        			try {
	                	String url = null;

	                	// URL priority is Dev1 for its account, then Dev2 for its account, then
	                	// Alt, then Prod. For example, an account matching neither key with both
	                	// Alt and Prod set uses Alt.
	                	if (StringUtils.hasText(w.getGrabBagJsonDev1()) && "PPPP1111".equals(this.conference.getAccount().getAccountKey())) {
	                		url = w.getGrabBagJsonDev1();
	                	} else if (StringUtils.hasText(w.getGrabBagJsonDev2()) && "VVVV1111".equals(this.conference.getAccount().getAccountKey())) {
	                		url = w.getGrabBagJsonDev2();
	                	} else if (StringUtils.hasText(w.getGrabBagJsonAlt())) {
	                		url = w.getGrabBagJsonAlt();
	                	} else if (StringUtils.hasText(w.getGrabBagJsonProd())) {
	                		url = w.getGrabBagJsonProd();
	                	}

	                	if (url != null) {
	                		String eventName = this.conference.getEventId();
	            	        String eventClientName = this.conference.getClientId();

	            	        // Split the feed URL into its base URL and the file name
	            	        String baseUrl = url.substring(0, url.lastIndexOf('/'));
	            	        // The URL must contain a '/'. For "host/feeds/grid.json", baseUrl
	            	        // becomes "host/feeds" and modUrl "grid.json", which is passed to
	            	        // getHomeScreenGrid as the request path.
	            	        String modUrl = url.substring(url.lastIndexOf('/')+1);

	            	        RestAdapter restAdapter = RestClient.createRestAdapter(baseUrl);

	            	        HomeScreenDownloaderRester downloader = restAdapter.create(HomeScreenDownloaderRester.class);
	            	        HomeScreenGrid tileGrid2 = downloader.getHomeScreenGrid(modUrl);

	            	        if (tileGrid2 != null) {
                                // Marked so that GrabBagActivity and GrabBagImagePrefetcher, which
                                // query on gridType "GrabBag" and grabBagWidgetId, find this grid.
                                tileGrid2.setGridType("GrabBag");
                                tileGrid2.setGrabBagWidgetId(""+w.getId());
                                HomeScreenGridSaver tileGridSaver = new HomeScreenGridSaver(tileGrid2, eventName, eventClientName);
	                			tileGridSaver.saveGrid(savingNewGrid);
	            	        }
	                    }

	                	// Posted even when no URL was chosen or the response was null, but skipped
	                	// when a RetrofitError is thrown before it.
	                	de.greenrobot.event.EventBus.getDefault().post(new GrabBagWidgetEvent(""+w.getId()));
                    } catch (RetrofitError e) {
                    	// The loop goes on with the next widget, but one failure makes the whole
                    	// run report false.
                    	success = false;
                    }

        			savingNewGrid = false;
        		}
        	}
        }

        subWidgetRepository.close();
        rowRepository.close();
        iconRepository.close();
        tileRepository.close();
        widgetRepository.close();

        return success;
    }
}
