/*
 * Callback that applies one pulled list of favorite ids to the event with the given id.
 */
package com.velnevio.mydefaultpname.favorites;

public interface FavoriteHandler {
    void handle(String eventId, String[] data);
}
