/*
 * Holds the event payload that Gson parses from JSON, maps the appusers and account keys onto
 * renamed fields, and builds the task logo address from the image base URL.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.account.AccountJson;
import com.velnevio.mydefaultpname.appusers.AppUserJson;
import com.velnevio.mydefaultpname.tasks.TaskJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;

@Data public class EventJson implements Serializable {
    @Getter private String imageBaseUrl;
    @Getter private TaskJson tasks;
    @Getter private EventSettings settings;
    @Getter @SerializedName("appusers") private AppUserJson appUserJson;
    @Getter @SerializedName("account") private AccountJson accountJson;

    /**
     * Kept private so instances come from parse, which Gson can still build reflectively.
     */
    private EventJson() { }

    public static EventJson parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, EventJson.class);
    }

    public String getTaskLogoUri() {
        // Each link must be non-null; a base of img/ and a logo named a.png give img/a.png, any
        // gap gives an empty string.
        if (imageBaseUrl != null
                && tasks != null
                && tasks.getImages() != null
                && tasks.getImages().getLogo() != null) {
            return imageBaseUrl + tasks.getImages().getLogo().getImageName();
        } else {
            return "";
        }
    }
}
