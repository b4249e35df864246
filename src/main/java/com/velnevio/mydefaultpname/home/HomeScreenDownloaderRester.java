package com.velnevio.mydefaultpname.home;

import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Retrofit service that downloads a home screen (brick wall or grab bag)
 * grid JSON file from the grid's base URL.
 */
public interface HomeScreenDownloaderRester {

	@GET("/{file}")
	HomeScreenGrid getHomeScreenGrid(@Path(value = "file", encode = false) String file);
}
