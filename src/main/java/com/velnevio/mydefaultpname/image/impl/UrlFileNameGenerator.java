package com.velnevio.mydefaultpname.image.impl;

public final class UrlFileNameGenerator implements com.nostra13.universalimageloader.a.a.b.a {

	public UrlFileNameGenerator() {
	}

	@Override
	public final String a(String imageUri) {
		return imageUri.substring(imageUri.lastIndexOf('/') + 1);
	}

}
