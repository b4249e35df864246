package com.velnevio.mydefaultpname.network;

/**
 * The EventScribe REST service, as created by
 * {@code RestClient.createRestAdapter(baseUrl).create(EventScribeEndpoint.class)}.
 */
public interface EventScribeEndpoint {
}
