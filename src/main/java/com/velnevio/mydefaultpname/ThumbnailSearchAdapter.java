/*
 * Gallery adapter for ThumbnailSearchActivity that shows one thumbnail per search result. Each
 * cell is a ThumbnailSearchImageView inflated from a layout, or a recycled one when the gallery
 * offers it. The activity's image loader fills the cell using the activity's thumbnail options.
 */
package com.velnevio.mydefaultpname;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.interfaces.ThumbnailUrlProvider;
import com.velnevio.views.ThumbnailSearchImageView;

import java.util.List;

/**
 * Adapter for gallery view of images matching search
 */
final class ThumbnailSearchAdapter extends BaseAdapter {
	LayoutInflater inflater = null;

    /** List of items currently being shown */
    List<? extends ThumbnailUrlProvider> items = null;
    
    final ThumbnailSearchActivity activity;
    
    public ThumbnailSearchAdapter(ThumbnailSearchActivity activity, List items) {
    	super();
        this.activity = activity;
    	this.items = items;
    	// The inflater is fetched once here, so getView only has to inflate.
    	this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.thumbnail_search_image, parent, false);
        } else {
            view = convertView;
        }
        // This cast requires the layout's root to be a ThumbnailSearchImageView; because the cell
        // is the image view itself, no view holder is needed.
        ThumbnailSearchImageView iv = (ThumbnailSearchImageView)view;
        // The item is asked for its thumbnail URL with the argument "1", and the image is reloaded
        // on every call, so a recycled cell never shows the old result's picture.
        activity.imageLoader.displayImageWithOptions(iv, items.get(position).getThumbnailURL("1"), activity.thumbnailOptions);
        return view;
	}

	@Override
    public final int getCount() {
        return items.size();
	}

	@Override
    public final Object getItem(int position) {
        return items.get(position);
	}

	@Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids only hold while the items list keeps its order.
        return position; 
	}

}
