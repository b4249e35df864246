/*
 * Turns menu JSON text into a SecondaryMenuJson, using a new Gson instance on each call.
 */
package com.velnevio.mydefaultpname.menu;

import com.google.gson.Gson;

public final class MenuJsonParser {

    public static SecondaryMenuJson parseMenu(String json) {
        final Gson gson = new Gson();
        return gson.fromJson(json, SecondaryMenuJson.class);
    }

}
