/*
 * Binds a list of BoothData rows to list views. For each row it picks, by layout and config, which
 * logo images to show and how to render the name, booth number, bookmark star and visited marker.
 * Rows are recycled through a BoothViewHolder kept in the view's tag, so each branch in getView
 * must reset whatever an earlier booth left on the row. Taps on the star and visited icons go to
 * listeners built by overridable factory methods, each bound to the row's current booth. Items
 * come from the list given to the constructor, not from ArrayAdapter's own storage.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public class BoothListAdapter extends ArrayAdapter {
	
	protected List<BoothData> booths = null;
	/**
	 * 1 puts the booth number before the name; any other value puts it after.
	 */
	protected int boothOrderStyle = 1;
	/**
	 * Named as a listener but typed as BoothDao; this class stores it and never reads it.
	 */
	public BoothDao clickListener = null;
	protected boolean showActions = true;
	protected boolean showBoothNumber = false;
	protected boolean hideIcon = false;
	/**
	 * Nothing in this class sets this to false, so hiding the visited icon is left to subclasses.
	 */
	protected boolean showVisitedToggle = true;

	protected AccountDetails account = null;

	public Conference conference = null;
	public ImageLoader imageLoader = null;

	protected int layoutId;
	/**
	 * Shared by every instance: images are cached in memory and on disk, with EXIF parameters
	 * considered.
	 */
	protected static ImageOptions imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().considerExifParams().build();
	  
	 
	 /**
	  * Reads from the booths list, not from ArrayAdapter's internal store, which stays empty;
	  * getCount does the same, so the two must stay in step.
	  */
	 @Override
     public Object getItem(int position) {
	        return booths.get(position);
	    }
	
    public BoothListAdapter(Context context, int rowId, 
			List<BoothData> bookList, BoothDao listener, int orderStyle,
			boolean showActions, ImageLoader loader, boolean showBoothNumber, boolean hideIcon, Conference conference) {
        // The super call receives no items, so booths is the only data source.
        super(context, rowId);
        this.layoutId = rowId;
		booths = bookList;
		boothOrderStyle = orderStyle;
		imageLoader = loader;
		clickListener = listener;
		this.showActions = showActions;
		this.showBoothNumber = showBoothNumber;
		this.hideIcon = hideIcon;
		account = EventScribeApplication.getAccountDetails();
		this.conference = conference;
	}
	
    @Override
    public int getCount() {
            // A null list throws here, so the constructor needs a non-null list.
            return booths.size();
    }
    
    /**
     * Overridable, so subclasses can supply their own tap behavior for each booth.
     */
    protected View.OnClickListener createVisitedClickListener(BoothData booth) {
    	return new VisitedClickListener(this, booth);
    }

    protected View.OnClickListener createBookmarkClickListener(BoothData booth) {
    	return new BookmarkClickListener(this, booth);
    }
    

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		final ImageView logo;
        final TextView text;
        ImageView bookmarked;
        ImageView visited;
        ImageView exLogo1;
        ImageView exLogo2;
        RelativeLayout badgeHolder;

        // Views are looked up once per inflated row. hideIcon and showActions are applied only
        // here, so they must not change during the adapter's lifetime.
        if (null == convertView) {
                convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(layoutId, parent, false);
                
                logo = (ImageView) convertView.findViewById(R.id.list_icon);
                if (hideIcon) {
                	logo.setVisibility(View.GONE);
                }
                text = (TextView) convertView.findViewById(R.id.list_content);
                bookmarked = (ImageView) convertView.findViewById(R.id.bookmarked);
                visited = (ImageView) convertView.findViewById(R.id.visited);
                exLogo1 = (ImageView) convertView.findViewById(R.id.exLogo1);
                exLogo2 = (ImageView) convertView.findViewById(R.id.exLogo2);
                badgeHolder = (RelativeLayout) convertView.findViewById(R.id.badgeHolder);

                if (!showActions) {
                	bookmarked.setVisibility(View.GONE);
                	visited.setVisibility(View.GONE);
                }
                
                BoothViewHolder holder = new BoothViewHolder((byte) 0);
                holder.text = text;
                holder.logo = logo;
                holder.bookmarked = bookmarked;
                holder.visited = visited;
                holder.exLogo1 = exLogo1;
                holder.exLogo2 = exLogo2;
                holder.badgeHolder = badgeHolder;
                convertView.setTag(holder);
                
        } else {
                final BoothViewHolder holder = (BoothViewHolder) convertView.getTag();               
                logo = holder.logo;
                text = holder.text;
                bookmarked = holder.bookmarked;
                visited = holder.visited;
                exLogo1 = holder.exLogo1;
                exLogo2 = holder.exLogo2;
                badgeHolder = holder.badgeHolder;
        }

        final BoothData booth = booths.get(position);

        // The sponsor search layout shows only the booth logo. Other layouts follow the config's
        // expo browse value: "2" shows the two extra logos by the badge holder, "0" hides the
        // logo, and any other value shows the booth logo.
        if (layoutId == R.layout.sponsor_search_list) {
        	if (booth.hasLogo() && !hideIcon) {
        		imageLoader.displayImageWithOptionsAndListener(logo, booth.getBitmapURL(), imageOptions, new FadeInImageListener());        		   		
        	} else {
        		logo.setImageBitmap(null);
        		// INVISIBLE keeps the icon's space in the row, unlike GONE.
        		logo.setVisibility(View.INVISIBLE);
        	}
        } else {
	        // Needs a badge holder in the layout. With value "2" and no badge holder, the next
	        // test ("0") fails and the last branch shows the booth logo.
	        if (badgeHolder != null && "2".equals(conference.getConfig().getExpoBrowseByImages())) {
	        	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
	        	// Keeps the name text to the left of the badge holder that carries the extra
	        	// logos.
	        	params.addRule(RelativeLayout.LEFT_OF,badgeHolder.getId());
	        	logo.setVisibility(View.GONE);	        	
	        	// Clearing the image and cancelling the load before starting a new one keeps a
	        	// recycled row from showing, or later receiving, the previous booth's logo.
	        	exLogo1.setImageBitmap(null);
	        	exLogo1.setImageDrawable(null);
	        	imageLoader.cancelDisplayTask(exLogo1);
	        	exLogo2.setImageBitmap(null);
	        	exLogo2.setImageDrawable(null);
	        	imageLoader.cancelDisplayTask(exLogo2);
	        	if (StringUtils.hasText(booth.getExLogo1())) {
	        		imageLoader.displayImageWithOptionsAndListener(exLogo1, booth.getExLogo1(), imageOptions, new FadeInImageListener());        		   		
	        	} else {
	        		exLogo1.setVisibility(View.GONE);
	        	}
	        	if (StringUtils.hasText(booth.getExLogo2())) {
	        		imageLoader.displayImageWithOptionsAndListener(exLogo2, booth.getExLogo2(), imageOptions, new FadeInImageListener());        		   		
	        	} else {
	        		exLogo2.setVisibility(View.GONE);
	        	}
	        } else if ("0".equals(conference.getConfig().getExpoBrowseByImages())) {
	        	logo.setVisibility(View.GONE);
	        } else {
        		logo.setImageBitmap(null);
        		logo.setImageDrawable(null);
	        	imageLoader.cancelDisplayTask(logo);
	        	if (booth.hasLogo() && !hideIcon) {
	        		logo.setVisibility(View.INVISIBLE);
	        		imageLoader.displayImageWithOptionsAndListener(logo, booth.getBitmapURL(), imageOptions, new FadeInImageListener());        		   		
	        	} else {
	        		logo.setImageBitmap(null);
	        		logo.setVisibility(View.GONE);
	        	}
	        }
        }
        
        // The star image is set even when showActions has hidden the icon.
        if (StringUtils.isYes(booth.getBookmarked())) {
        	bookmarked.setImageResource(R.drawable.gemiconstaryellow);
        } else {
        	bookmarked.setImageResource(R.drawable.gemiconstargray);
        }
        
        if (showVisitedToggle) {
	        // A new listener on each bind ties the tap to this row's current booth, not to
	        // whichever booth first filled the recycled view.
	        visited.setOnClickListener(createVisitedClickListener(booth));
	        if (StringUtils.isYes(booth.getVisited())) {
	        	visited.setImageResource(R.drawable.visitedgreen);
	        } else {
	        	visited.setImageResource(R.drawable.visitedgray);
	        }
        } else {
        	visited.setVisibility(View.GONE);
        }
	        
        // Booth numbers appear only when actions are also shown. For example, name N with number
        // 12 gives "(12) N" for order style 1 and "N (12)" for any other style.
        if (showActions) {
	        	bookmarked.setOnClickListener(createBookmarkClickListener(booth));
		        if (showBoothNumber) {
			        if (boothOrderStyle == 1) {
			        	text.setText("(" +  booth.getCompanyBoothNumber() +
			                        ") " + booth.getCompanyName() );
			        } else {
			        	text.setText(booth.getCompanyName()  + " ("
			                    + booth.getCompanyBoothNumber() + ")" );
			        }
		        } else {
		        	text.setText(booth.getCompanyName());
		        }   
        } else {
        	text.setText(booth.getCompanyName());
        }
                
	    if (layoutId != R.layout.sponsor_search_list) {
	        // Booths with a null or "0" order modifier use the normal content color; any other
	        // value gets a fixed blue.
	        if (booth.getBoothOrderModifier() == null || "0".equals(booth.getBoothOrderModifier())) {
	        	text.setTextColor(getContext().getResources().getColor(R.color.exhibitor_content));
	        } else {
	        	text.setTextColor(Color.parseColor("#2A63B8"));
	        }       
	    }

       return convertView;
	}
}
