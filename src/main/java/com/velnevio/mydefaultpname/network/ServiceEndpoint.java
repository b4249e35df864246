/*
 * Mutable Retrofit Endpoint whose base URL is set at runtime through setUrl.
 */
package com.velnevio.mydefaultpname.network;

import retrofit.Endpoint;

public final class ServiceEndpoint implements Endpoint {

	/**
	 * Null until setUrl is called, so getUrl returns null before then.
	 */
	private String url;
	
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getName() {
		return "ServiceEndpoint";
	}

}
