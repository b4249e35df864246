package com.velnevio.mydefaultpname.banners;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * This class represents the array of {@link Banner} objects for a single
 * banner category (e.g. poster, expo, etc).
 * <p/>
 * See {@link HeaderBannerJson} for the full banner JSON object and a utility
 * method to parse the JSON.
 */
@Data
@RequiredArgsConstructor(access = AccessLevel.PUBLIC)
public class HeaderBanners implements Serializable {
	@Getter private final List<Banner> banners;
}
