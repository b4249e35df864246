/*
 * Wraps the co-exhibitor list that Gson fills from a JSON object's coExhibitors key.
 */
package com.velnevio.mydefaultpname.booths;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoExhibitorList {

	@SerializedName("coExhibitors")
	private List<CoExhibitor> coExhibitors;

	/**
	 * @return The coExhibitors
	 */
	public final List<CoExhibitor> getCoExhibitors() {
		// Null when that key was absent from the JSON.
		return coExhibitors;
	}

}
