package com.velnevio.mydefaultpname.utils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okio.Okio;

/**
 * Posts sync data to the server as multipart/form-data; an upload succeeds on HTTP 200.
 */
public final class HttpUploader {

	/** File kinds of {@link #uploadMultipart}: 0 JPEG image, 1 PNG image, 2 audio note. */
	private static final String[] FILE_NAMES = { "image.jpg", "image.png", "audio.m4a" };
	private static final String[] FILE_TYPES = { "image/jpeg", "image/png", "audio/mp4" };

	private HttpUploader() {
	}

	/**
	 * Posts the fields.
	 */
	public static boolean uploadFields(String url, Map<String, String> fields) {
		return uploadMultipart(url, fields, null, 0);
	}

	/**
	 * Posts the fields and an optional PNG image.
	 */
	public static boolean uploadFieldsWithFile(String url, Map<String, String> fields, InputStream image) {
		return uploadMultipart(url, fields, image, 1);
	}

	/**
	 * Posts the fields and an optional file of the given kind as the part "file".
	 */
	public static boolean uploadMultipart(String url, Map<String, String> fields, InputStream file, int fileKind) {
		try {
			MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
			for (Map.Entry<String, String> field : fields.entrySet()) {
				builder.addFormDataPart(field.getKey(), field.getValue());
			}
			if (file != null) {
				byte[] bytes = Okio.buffer(Okio.source(file)).readByteArray();
				builder.addFormDataPart("file", FILE_NAMES[fileKind],
						RequestBody.create(MediaType.parse(FILE_TYPES[fileKind]), bytes));
			}
			Request request = new Request.Builder().url(url).post(builder.build()).build();
			Response response = new OkHttpClient().newCall(request).execute();
			response.body().close();
			return response.code() == 200;
		} catch (IOException e) {
			return false;
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					// nothing left to read
				}
			}
		}
	}

	/**
	 * Posts an url-encoded form body.
	 *
	 * @return the response body, or null if the post failed
	 */
	public static String postForm(String url, String body) {
		try {
			Request request = new Request.Builder().url(url)
					.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body)).build();
			Response response = new OkHttpClient().newCall(request).execute();
			if (response.code() != 200) {
				response.body().close();
				return null;
			}
			return response.body().string();
		} catch (IOException e) {
			return null;
		}
	}
}
