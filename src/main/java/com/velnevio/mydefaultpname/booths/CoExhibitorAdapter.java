package com.velnevio.mydefaultpname.booths;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;

import java.util.List;

/**
 * Displays the information from a list of co-exhibitors in a list. 
 * 
 *
 */
public final class CoExhibitorAdapter extends ArrayAdapter {

	/** The list of exhibitors. */
	private List<CoExhibitor> exhibitors = null;

	/** The layout to display. */
	private int rowLayoutId = R.layout.co_exhibitor_list_row;
	
	/** Image loader. */
	private final ImageLoader imageLoader;

	/** Display options for the logos. */
	protected static ImageOptions IMAGE_LOADER_OPTIONS = 
			new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().resetViewBeforeLoading(true).build();
	
	/*
	 * (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getItem(int)
	 */
	public Object getItem(int position)
    {
        return getExhibitor(position);
    }
	
	/**
	 * instantiates a new CoExhibitorAdapter object.
	 *
	 * @param context the context
	 * @param exhibitors the co-exhibitors
	 * @param imageLoader the loader for the logos
	 */
	public CoExhibitorAdapter(Context context, List<CoExhibitor> exhibitors, ImageLoader imageLoader) {
		super(context, R.layout.co_exhibitor_list_row, exhibitors);
		this.exhibitors = exhibitors;
		this.imageLoader = imageLoader;
	}

	/**
	 * One co-exhibitor row of the list.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titleTV;
		ImageView logoImage;

		ListItemHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(rowLayoutId, parent, false);

			titleTV = (TextView) convertView
					.findViewById(R.id.co_exhibitor_name_tv);
			logoImage = (ImageView) convertView
					.findViewById(R.id.co_exhibitor_logo_iv);

			holder = new ListItemHolder((byte) 0);
			holder.title = titleTV;
			holder.icon = logoImage;
			convertView.setTag(holder);

		} else {
			holder = (ListItemHolder) convertView.getTag();
			titleTV = holder.title;
			logoImage = holder.icon;
		}
		
		CoExhibitor exhibitor = exhibitors.get(position);

		titleTV.setText(Html.fromHtml(exhibitor.getCompany()));
	
		logoImage.setImageDrawable(null);
		if (exhibitor.hasLogo()) {
			logoImage.setVisibility(View.VISIBLE);
			
			imageLoader.displayImageWithOptions(logoImage,
					exhibitor.getLogoUrl(),
					IMAGE_LOADER_OPTIONS);
			
		} else {
			logoImage.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	/**
	 * Gets the count.
	 *
	 * @return the count
	 */
	public int getCount() {
		return exhibitors.size();
	}

	/**
	 * Get the co-exhibitor that corresponds to the item in the list
	 * that was selected
	 *
	 * @param position the position
	 * @return the co-exhibitor
	 */
	public CoExhibitor getExhibitor(int position) {
		return exhibitors.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getViewTypeCount()
	 */
	public int getViewTypeCount() {
		return 1;
	}
}
