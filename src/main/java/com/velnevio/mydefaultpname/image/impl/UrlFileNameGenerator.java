/*
 * Names each disk cache file after the URI's last path segment: "img/a.png" gives "a.png".
 */
package com.velnevio.mydefaultpname.image.impl;

public final class UrlFileNameGenerator implements com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator {

	public UrlFileNameGenerator() {
	}

	@Override
	public final String generate(String imageUri) {
		return imageUri.substring(imageUri.lastIndexOf('/') + 1);
	}

}
