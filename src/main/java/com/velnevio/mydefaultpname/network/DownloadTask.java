package com.velnevio.mydefaultpname.network;

import android.os.Handler;

import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.image.SlideFiles;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The base abstract class for downloads that wrap another download.
 */
public abstract class DownloadTask implements Download {
	
	private Download wrapped = null;

	private ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);
	
	/** The display options. */
	private ImageOptions displayOptions =
			new ImageOptionsBuilder().
				imageScaleType(ImageScaleType.NONE).
				cacheOnDisk().
				cacheInMemory().
				handler(new Handler()).
				build();

	public DownloadTask(Download wrapped) {
		this.wrapped = wrapped;
	}

	/**
	 * Runs the wrapped download first, then this task's own work.
	 *
	 * @return the wrapped download's result, true if it was not ready
	 */
	@Override
	public final boolean runDownload() {
		boolean result = true;
		
		if (wrapped.isReady()) {
			result = wrapped.runDownload();
		}
		
		execute();
		return result;
	}
	
	public abstract void execute();
	
	/**
	 * Subclasses can utilize this method and it will handle downloading of
	 * images that are not cached yet.
	 *
	 * @param url the URL
	 */
	protected final void downloadImage(String url) {
		if (StringUtils.hasText(url) && SlideFiles.getFile(url) == null) {
			imageLoader.preload(url);
		}
	}
	
	/**
	 * Subclasses can utilize this method and it will handle downloading of
	 * images that are not cached yet, using the display options.
	 *
	 * @param url the URL
	 */
	protected final void downloadImageWithOptions(String url) {
		if (StringUtils.hasText(url) && SlideFiles.getFile(url) == null) {
			imageLoader.preloadWithOptions(url, displayOptions);
		}
	}

	@Override
	public final boolean isReady() {
		return true;
	}
	
}
