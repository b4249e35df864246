package com.velnevio.mydefaultpname.banners;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;

/**
 * This class represents a single banner image from a large array of banner
 * images downloaded from the server.
 * <p/>
 * See {@link HeaderBannerJson} for the full banner JSON object and a
 * utility method to parse the JSON.
 */
@Data
public class Banner implements Serializable {
	// @formatter:off
	private int id;
	@Getter @SerializedName("landImage") private String landscapeBannerUri;
	@Getter @SerializedName("portImage") private String portraitBannerUri;
	@Getter @SerializedName("chanceMult") private float chanceMultiplier;
	private boolean externalLink;
	private String webLink;
	private String accessibilityLabel;
	// @formatter:on

	public Banner(String landscapeBannerUri, String portraitBannerUri) {
		this.landscapeBannerUri = landscapeBannerUri;
		this.portraitBannerUri = portraitBannerUri;
	}
}
