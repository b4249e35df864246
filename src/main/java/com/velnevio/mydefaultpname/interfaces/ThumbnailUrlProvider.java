/*
 * Defines one method that maps a base URL string to a thumbnail URL string.
 */
package com.velnevio.mydefaultpname.interfaces;

public interface ThumbnailUrlProvider {
	String getThumbnailURL(String baseURL);
}
