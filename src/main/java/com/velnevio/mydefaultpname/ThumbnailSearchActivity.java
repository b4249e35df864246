package com.velnevio.mydefaultpname;

import android.os.Bundle;
import android.widget.GridView;

import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.interfaces.ThumbnailUrlProvider;
import com.velnevio.mydefaultpname.utils.DeviceUtils;

import java.util.List;

/**
 * Base of the screens that show search results as a gallery of thumbnails.
 * Subclasses supply the items.
 */
public abstract class ThumbnailSearchActivity extends BaseActivity {

	/** Display options of the thumbnails. */
	ImageOptions thumbnailOptions = null;

	/**
	 * @return the items to show, each with a thumbnail
	 */
	protected abstract List<? extends ThumbnailUrlProvider> loadItems();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thumbnailOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build();

		GridView grid = new GridView(this);
		grid.setNumColumns(GridView.AUTO_FIT);
		grid.setColumnWidth(DeviceUtils.dpToPx(120));
		setContentView(grid);
		grid.setAdapter(new ThumbnailSearchAdapter(this, loadItems()));
	}
}
