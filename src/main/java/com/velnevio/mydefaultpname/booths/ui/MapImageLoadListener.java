/*
 * Reacts to the map image download. On success it loads the map page from the fragment's map image
 * file. On failure it posts an error event on the default EventBus, and the page is not loaded.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.events.ErrorEvent;
import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import de.greenrobot.event.EventBus;

/** Map image load callback */
final class MapImageLoadListener implements ImageLoadingListener {

	final ExhibitorMapFragment fragment;

	MapImageLoadListener(final ExhibitorMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// The loaded bitmap is not used; the page is built from the file the fragment reports.
		fragment.loadMapPage(fragment.getMapImageFile());
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		EventBus.getDefault().post(
				new ErrorEvent(
						"Error Loading Map"));
	}

	/**
	 * Nothing needs doing when loading starts.
	 */
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
}
