/*
 * Gson model of the header banner JSON: one HeaderBanners section per banner type, plus a shared
 * image base URL. getHeaderBanners selects a section by a BannerData type name. getAllBannerUris
 * flattens every present section into full image URLs for both orientations.
 */
package com.velnevio.mydefaultpname.banners;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The banner JSON object.
 * <p/>
 * Use {@link #parse(String)} or {@link Gson#fromJson(String, Class)} to
 * parse the JSON banner object.
 */
@Data
@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class HeaderBannerJson implements Serializable {

	/**
	 * It has no SerializedName, so Gson reads it from the JSON key "imageBaseUrl"; it prefixes
	 * every URL built in addBannerUris.
	 */
	private String imageBaseUrl;

	@Getter @SerializedName("Posters") private HeaderBanners posters;
	@Getter @SerializedName("Presentations") private HeaderBanners presentations;
	/**
	 * The JSON key is "Home Screen", but getHeaderBanners looks this section up under the key
	 * "Home".
	 */
	@Getter @SerializedName("Home Screen") private HeaderBanners homeScreens;
	@Getter @SerializedName("Default") private HeaderBanners standards;
	@Getter @SerializedName("More Info") private HeaderBanners moreInfos;
	@Getter @SerializedName("People") private HeaderBanners people;
	@Getter @SerializedName("Expo") private HeaderBanners expos;
	@Getter @SerializedName("Search") private HeaderBanners search;

	public static HeaderBannerJson parse(final String json) {
		return new Gson().fromJson(json, HeaderBannerJson.class);
	}

	/**
	 * Keys match the BannerData constants. Any other key, including "Event" and "None", throws
	 * IllegalArgumentException, while a supported key whose section was absent from the JSON
	 * returns null.
	 */
	public HeaderBanners getHeaderBanners(final String key) {
		HeaderBanners banners;
		switch (key) {
			case "Posters":
				banners = posters;
				break;
			case "Presentations":
				banners = presentations;
				break;
			case "Home":
				banners = homeScreens;
				break;
			case "Default":
				banners = standards;
				break;
			case "More Info":
				banners = moreInfos;
				break;
			case "People":
				banners = people;
				break;
			case "Expo":
				banners = expos;
				break;
			case "Search":
				banners = search;
				break;
			default:
				throw new IllegalArgumentException("Banner type not supported: " + key);
		}
		return banners;
	}

	/**
	 * Assembles a list of all banner URLs in the banner JSON object.
	 *
	 * @return A list of all banner URLs.
	 */
	public List<String> getAllBannerUris() {
		// Sections missing from the JSON stay null and are skipped; the capacity of 10 only
		// presizes the list.
		final ArrayList<String> uris = new ArrayList<String>(10);

		if (posters != null) {
			addBannerUris(uris, posters.getBanners());
		}
		if (presentations != null) {
			addBannerUris(uris, presentations.getBanners());
		}
		if (people != null) {
			addBannerUris(uris, people.getBanners());
		}
		if (expos != null) {
			addBannerUris(uris, expos.getBanners());
		}
		if (homeScreens != null) {
			addBannerUris(uris, homeScreens.getBanners());
		}
		if (standards != null) {
			addBannerUris(uris, standards.getBanners());
		}
		if (moreInfos != null) {
			addBannerUris(uris, moreInfos.getBanners());
		}
		if (search != null) {
			addBannerUris(uris, search.getBanners());
		}

		return uris;
	}

	private void addBannerUris(final List<String> uris, final List<Banner> banners) {
		if (banners == null || banners.size() <= 0) {
			return;
		}

		// Each banner adds two entries, landscape then portrait; with base "img" and landscape
		// "a.png", the first entry is "img/a.png".
		for (int i = 0, len = banners.size(); i < len; ++i) {
			final Banner banner = banners.get(i);
			uris.add(getImageBaseUrl() + "/" + banner.getLandscapeBannerUri());
			uris.add(getImageBaseUrl() + "/" + banner.getPortraitBannerUri());
		}
	}

}
