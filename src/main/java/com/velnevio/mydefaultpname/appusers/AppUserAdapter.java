/*
 * Binds a list of AppUser rows to recycled list rows that show a name, an organization, an
 * optional photo and a bookmark toggle. getView inflates a row once and caches its four views in
 * an AppUserViewHolder tag. On every call it cancels any pending image load on the row before
 * rebinding it. Each bookmark icon gets an AppUserBookmarkListener, which reads this adapter's
 * package-visible imageLoader and conference fields. getItem and getCount read the supplied list
 * rather than ArrayAdapter's own storage.
 */
package com.velnevio.mydefaultpname.appusers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public final class AppUserAdapter extends ArrayAdapter {

	List<AppUser> appUsers = null;
	ImageLoader imageLoader = null;
	private ConfigInfo config = null;
	private ImageOptions imageOptions = null;
	Conference conference = null;
	
	@Override
	public final Object getItem(int pos) {
		return appUsers.get(pos);
	}
	
	public AppUserAdapter(Context context, List<AppUser> aUsers, ImageLoader imageLoader, ImageOptions imageOptions, Conference conf) {
		// The layout id given to super is not what rows use, since getView inflates its own row
		// layout.
		super(context, R.layout.booth_search_list);
		appUsers = aUsers;
		this.imageLoader = imageLoader;
		// Config is captured once here, and every getView reads the photo flag from this snapshot.
		config = EventScribeApplication.getConfigInfo();
		this.imageOptions = imageOptions;
		conference = conf;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		TextView resultHeader;
		TextView resultSubhead;
		ImageView bookmarked;
		ImageView imageView;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.app_user_search_row, parent, false);
			
			
			resultHeader = (TextView) convertView.findViewById(R.id.list_content);
			resultSubhead = (TextView) convertView.findViewById(R.id.list_subhead);
			bookmarked = (ImageView) convertView.findViewById(R.id.bookmarked);
			imageView = (ImageView) convertView.findViewById(R.id.list_icon);
			
			AppUserViewHolder viewHolder = new AppUserViewHolder();
			viewHolder.nameView = resultHeader;
			viewHolder.subheadView = resultSubhead;
			viewHolder.bookmarkView = bookmarked;
			viewHolder.iconView = imageView;
			
			convertView.setTag(viewHolder);
			
		} else {
			AppUserViewHolder viewHolder = (AppUserViewHolder) convertView.getTag();
			resultHeader = viewHolder.nameView;
			resultSubhead = viewHolder.subheadView;
			bookmarked = viewHolder.bookmarkView;
			imageView = viewHolder.iconView;
		}
		
		// Reset the values
		imageView.setImageBitmap(null);
		imageView.setImageDrawable(null);
		imageLoader.cancelDisplayTask(imageView);
		AppUser resultItem = appUsers.get(position);		

			// A photo shows only when the config flag is exactly "1" and this user has photo text;
			// otherwise the icon is GONE.
			if ("1".equals(config.getAppUserImageFlag()) && StringUtils.hasText(resultItem.getPhoto())) {
				imageView.setVisibility(View.VISIBLE);
				imageLoader.displayImageWithOptionsAndListener(imageView, resultItem.getPhoto(), imageOptions, new FadeInImageListener());			
			} else {
				imageView.setVisibility(View.GONE);
			}
			
			// With both names present the header reads "Last, First". If either is empty the two
			// are simply joined, so lastName "Smith" with an empty firstName gives "Smith". A null
			// name throws here.
			if (!resultItem.getLastName().equals("") && !resultItem.getFirstName().equals("")) {
				resultHeader.setText(resultItem.getLastName() + ", " + resultItem.getFirstName());
			} else {
				resultHeader.setText(resultItem.getLastName() + resultItem.getFirstName());
			}
			resultSubhead.setText(resultItem.getOrganization());			

			// The icon follows the bookmarked flag; AppUserBookmarkListener swaps between the same
			// two drawable URIs.
			if (StringUtils.isYes(resultItem.getBookmarked())) {
				imageLoader.displayImage(bookmarked, "drawable://2130837712");
			} else {
				imageLoader.displayImage(bookmarked, "drawable://2130837711");
			}
						
			// A new listener is bound on every call, so a recycled icon always toggles the user
			// now shown in its row.
			bookmarked.setOnClickListener(new AppUserBookmarkListener(this, resultItem));

		return convertView;
	}

	@Override
	public final int getCount() {
		return appUsers.size();
	}
}
