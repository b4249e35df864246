/*
 * Adapter that feeds an expandable list where each group is a ListGroup and its children are raw
 * data objects looked up in a map keyed by that group. getGroupView shows the group title with its
 * child count. getChildView inflates the layout the group names, caches the row's subviews in a
 * ContentViewHolder stored in a ViewHolderTag, wraps the child in a ListItem chosen by the group's
 * type, and hands both to bindRow. Bookmark and visited icons get click listeners that reach back
 * into this adapter's imageLoader to swap icons, so the loader is shared by the binding code and
 * the listeners.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserItem;
import com.velnevio.mydefaultpname.attendees.AttendeeData;
import com.velnevio.mydefaultpname.attendees.AttendeeListItem;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.booths.BoothItemModel;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;
import com.velnevio.mydefaultpname.lists.ListGroup;
import com.velnevio.mydefaultpname.listable.ListItem;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterListItem;
import com.velnevio.mydefaultpname.posters.speakers.PosterPresenterItem;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationListItem;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.presenters.PresenterListItem;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Displays a list of all data rows using an expandable list for the headings.
 * <p>Bookmark rows: default and onClick listeners
 * <p>Visited rows: default and onClick listeners
 * <p>Data rows: default and initial-display data binding
 * 
 */
public final class ContentExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<ListGroup> groups;
	/**
	 * Children for each group, keyed by the ListGroup objects in groups; a group with no entry
	 * counts as having zero children in getChildrenCount.
	 */
	private java.util.HashMap<ListGroup, List> childrenByGroup;
	/**
	 * Package-private so BookmarkClickListener and VisitedClickListener can redraw icons through
	 * the same loader used to bind rows.
	 */
	ImageLoader imageLoader = null;
	private ImageOptions imageOptions = null;
	
	/**
	 * Passed into every ListItem built in getChildView.
	 */
	private Conference conference = null;


	 /**
	  * Stores the given list and map directly without copying them, so the adapter reads whatever
	  * they hold whenever the list next asks it.
	  */
	 public ContentExpandableAdapter(Context context, List<ListGroup> groups,
	                                 HashMap<ListGroup, List> childrenByGroup,
	                                 ImageLoader il, Conference c, ImageOptions io) {
	  super();
	  this.context = context;
	  this.groups = groups;
	  this.childrenByGroup = childrenByGroup;
	  this.imageLoader = il;
	  this.conference = c;
	  this.imageOptions = io;
	 }

	 @Override
	 public final int getGroupCount() {
	  return groups.size();
	 }

	 @Override
	 public final int getChildrenCount(int groupPosition) {
	  // A group missing from the map yields 0 instead of failing; a group mapped to a list of 3
	  // children yields 3.
	  return (childrenByGroup.get(groups.get(groupPosition)) != null) ? childrenByGroup.get(groups.get(groupPosition)).size() : 0;
	 }

	 @Override
	 public final Object getGroup(int groupPosition) {
	  return groups.get(groupPosition);
	 }

	 @Override
	 public final Object getChild(int groupPosition, int childPosition) {
	  return childrenByGroup.get
	   	  	  (groups.get(groupPosition)).get(childPosition);
	 }

	 @Override
	 public final long getGroupId(int groupPosition) {
	  // Ids are plain positions, so child ids repeat across groups; this is why hasStableIds
	  // returns false.
	  return groupPosition;
	 }

	 @Override
	 public final long getChildId(int groupPosition, int childPosition) {
	  return childPosition;
	 }

	 @Override
	 public final boolean hasStableIds() {
	  // Tells the list view not to rely on ids staying tied to the same item when the data
	  // changes.
	  return false;
	 }

	 @Override
	 public final boolean isChildSelectable(int groupPosition, int childPosition) {
	  return true;
	 }

	 @Override
	 public final View getGroupView(int groupPosition, boolean isExpanded,
	                          View convertView, ViewGroup parent) {

	  String headerTitle = ((ListGroup)getGroup(groupPosition)).getTitle();
	  if (convertView == null) {
	   LayoutInflater inflater = (LayoutInflater) context
	     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   convertView = inflater.inflate(R.layout.universal_search_row_title, null);
	  }

	  TextView lblListHeader = (TextView) convertView
	    .findViewById(R.id.lblListHeader);
	  lblListHeader.setTypeface(null, Typeface.BOLD);
	  // A group titled "Posters" with 12 children, for example, shows "Posters (12)".
	  lblListHeader.setText(headerTitle + " (" + getChildrenCount(groupPosition) + ")");

	  return convertView;
	 }

	 @Override
	 public final View getChildView(int groupPosition, final int childPosition,
	   final boolean isLastChild, View convertView, ViewGroup parent) {
	  
		  ContentViewHolder vh = null;
		  
		  // Each group may inflate its own layout, so a recycled row tagged with a different group
		  // position is dropped and a fresh one inflated; a row from group 0 offered for group 1
		  // is not reused.
		  if(convertView != null && (convertView.getTag() != null &&
				 ((ViewHolderTag) convertView.getTag()).position != groupPosition)) {
			  convertView = null;
		  }
		  
		// Inflate a new row when there is no view to reuse.
		if (convertView == null) {
			
			 // Get the layout specified in the ListGroup.
			  LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			  // Passing the parent with attachToRoot false gives the row proper layout params
			  // while leaving attachment to the list view.
			  convertView = inflater.inflate(((ListGroup) getGroup(groupPosition)).getLayoutId(), parent, false);
			  // Look up all of the subviews of the row.
			  ImageView row_icon_iv = (ImageView) convertView.findViewById(R.id.row_icon_iv);
			  TextView row_pretitle_tv = (TextView) convertView.findViewById(R.id.row_pretitle_tv);
			  TextView row_title_tv = (TextView) convertView.findViewById(R.id.row_title_tv);
			  ImageView row_bookmarked_iv = (ImageView) convertView.findViewById(R.id.row_bookmarked_iv);
			  ImageView row_visited_iv = (ImageView) convertView.findViewById(R.id.row_visited_iv);
			  TextView row_subhead_tv = (TextView) convertView.findViewById(R.id.row_subhead_tv);
			  TextView row_second_subhead_tv = (TextView) convertView.findViewById(R.id.row_second_subhead_tv);
			  TextView row_filesize_tv = (TextView) convertView.findViewById(R.id.row_filesize_tv);
			  TextView row_timestamp_tv = (TextView) convertView.findViewById(R.id.row_timestamp_tv);
			  TextView continuable = (TextView) convertView.findViewById(R.id.continuable);
			  TextView extraTextTV = (TextView) convertView.findViewById(R.id.row_extra_tv);
			  ImageView badge1 = (ImageView) convertView.findViewById(R.id.badge1);
			  ImageView badge2 = (ImageView) convertView.findViewById(R.id.badge2);
			  RelativeLayout badgeHolder = (RelativeLayout) convertView.findViewById(R.id.badgeHolder);

			  // Add the views to the Holder and store it in the tag.
			  vh = new ContentViewHolder(row_pretitle_tv, row_title_tv, row_icon_iv,
					 row_bookmarked_iv, row_visited_iv, row_subhead_tv,
		  			 row_second_subhead_tv, row_filesize_tv, row_timestamp_tv, continuable, extraTextTV,
		  			 badge1, badge2, badgeHolder);
			  // Records the group position alongside the holder so the reuse check above can tell
			  // which layout this row came from.
			  convertView.setTag(new ViewHolderTag(vh, groupPosition));
		}
		else {
			vh = ((ViewHolderTag) convertView.getTag()).holder;
		}

	  // Default 10 px top and bottom padding is reset on every bind because booth rows below set
	  // it to zero and rows are recycled.
	  convertView.setPadding(0, 10, 0, 10);
	  
	  // Get the type of list being displayed.
	  int pos = ((ListGroup) getGroup(groupPosition)).getType();
	  int gid = ((ListGroup)getGroup(groupPosition)).getId();
	  ListItem li = null;

	  // Wrap the child object in the list item that matches the group's type.
	  if(pos == 1) {
		  // The cast assumes every child of a type-1 group is PresentationData; a mismatch throws
		  // ClassCastException.
		  PresentationData pres = (PresentationData) getChild(groupPosition, childPosition);
		  li = new PresentationListItem(pres, conference, gid);
	  }
	  else if (pos == 2) {
	   	PresenterData per = (PresenterData) getChild(groupPosition, childPosition);
		  li = new PresenterListItem(per, conference, gid);
	  }
	  else if (pos == 5) {
		  // Booth rows drop the default padding set above.
		  convertView.setPadding(0, 0, 0, 0);
		  BoothData booth = (BoothData) getChild(groupPosition, childPosition);
		  li = new BoothItemModel(booth, conference, gid);
	  }
	  else if (pos == 3) {
		  PosterData poster = (PosterData) getChild(groupPosition, childPosition);
		  li = new PosterListItem(poster, conference, gid);
	  }
	  else if (pos == 4) {
		  PosterSpeakerItem speaker = (PosterSpeakerItem) getChild(groupPosition, childPosition);
		  li = new PosterPresenterItem(speaker, conference, gid);
	  }
	  
	  else if (pos == 6) {
		  AppUser appuser = (AppUser) getChild(groupPosition, childPosition);
		  li = new AppUserItem(appuser, conference, gid);
	  }
	  else if (pos == 7) {
		  AttendeeData attendee = (AttendeeData) getChild(groupPosition, childPosition);
		  li = new AttendeeListItem(attendee, conference, gid);
	  }
	  
	  // Set the data in the views for the row.
	  if (li != null) {
		  bindRow(li, vh);
	  }
	  
	  return convertView;
	}
	 
	  /**
	   * Fills one row from the ListItem, section by section: title, pretitle, bookmark, visited,
	   * extra text, badges or icon, subheads, file size and timestamp. Several else branches check
	   * a view for null because layouts differ per group, while the branches taken when the item
	   * has that feature use the view directly, so a layout must contain every view its items
	   * report having.
	   */
	  private void bindRow(ListItem li, ContentViewHolder vh) {
		   
		  	ImageView row_icon_iv = vh.icon;
		  	TextView row_pretitle_tv = vh.pretitle;
		  	TextView row_title_tv = vh.title;
		  	ImageView row_bookmarked_iv = vh.bookmarked;
		  	ImageView row_visited_iv = vh.visited;
		  	TextView row_subhead_tv = vh.subhead;
		  	TextView row_second_subhead_tv = vh.secondSubhead;
		  	TextView row_filesize_tv = vh.filesize;
		  	TextView row_timestamp_tv = vh.timestamp;
		  	TextView extraTextTV = vh.extraText;
			RelativeLayout badgeContainer = vh.badgeHolder;
			ImageView badge1 = vh.badge1;
			ImageView badge2 = vh.badge2;
		   
			// Set Title
			row_title_tv.setText(Html.fromHtml(li.getTitle()));
		  	   
			// Set Pretitle
		  	if (li.hasPreTitle()) {
		  		row_pretitle_tv.setVisibility(View.VISIBLE);
		  		// A pretitle of "A1", for example, appears as "(A1)".
		  		row_pretitle_tv.setText(Html.fromHtml("(" + li.getPreTitle() + ")"));
		  	} else if (row_pretitle_tv != null) {
		  		row_pretitle_tv.setVisibility(View.GONE);
		  	}

		  	// Set up bookmark row
			if(li.isBookmarkable()){
				
				// A new listener is attached on every bind so a recycled icon toggles the item now
				// shown, not the one first bound to it.
				row_bookmarked_iv.setOnClickListener(new BookmarkClickListener(this, li));
				
				// The starting icon reflects the current state; BookmarkClickListener shows the
				// other of these two drawables before toggling, keeping icon and state in step.
				if(li.isBookmarked()){
					imageLoader.displayImage
				    		(row_bookmarked_iv, "drawable://2130837712");
				} else {
					imageLoader.displayImage(row_bookmarked_iv, 
		    						"drawable://2130837711");
				}
			}
		  	
		  	//Set up visited row
		  	if(li.isVisitable()) {

		  		// Same pattern as the bookmark icon: VisitedClickListener swaps to the other of
		  		// these two drawables and then toggles the item.
		  		row_visited_iv.setOnClickListener(new VisitedClickListener(this, li));
		  		
		  		if(li.isVisited()) {

					imageLoader.displayImage(row_visited_iv,
		    						"drawable://2130837934");
		  			
		  		} else {

					imageLoader.displayImage(row_visited_iv, 
		    					"drawable://2130837932");
		  			
		  		}
		  	}
		  	
		  	// Shows the extra text if the item has any.
		  	if (li.hasExtraText()) {
		  		extraTextTV.setVisibility(View.VISIBLE);
		  	} else if (extraTextTV != null) {
		  		extraTextTV.setVisibility(View.GONE);
		  	}
		  	
		  	if(li.hasBadges()) {

		  		// Anchors the title to the left of the badge container so its text stops before
		  		// the badges; the row icon is hidden because the badges take its place.
		  		RelativeLayout.LayoutParams pres_title_tv_params = (RelativeLayout.LayoutParams) row_title_tv.getLayoutParams();
		  		pres_title_tv_params.addRule(RelativeLayout.LEFT_OF, badgeContainer.getId());
		  		row_icon_iv.setVisibility(View.GONE);
		  		
		  		// Clearing both images and cancelling pending loads first stops an image still
		  		// loading for the item this recycled view showed earlier from landing on the new
		  		// row.
		  		badge1.setImageBitmap(null);
		  		badge1.setImageDrawable(null);
		  		imageLoader.cancelDisplayTask(badge1);
		  		badge2.setImageBitmap(null);
		  		badge2.setImageDrawable(null);
		  		imageLoader.cancelDisplayTask(badge2);
		  		// A null or empty badge value hides that badge instead of loading it.
		  		if(StringUtils.hasText(li.getFirstBadge())) {
		  			imageLoader.displayImageWithOptionsAndListener(badge1, li.getFirstBadge(), imageOptions, new FadeInImageListener());
		  		}
		  		else {
		  			badge1.setVisibility(View.GONE);
		  		}
		  		if(StringUtils.hasText(li.getSecondBadge())) {
		  			imageLoader.displayImageWithOptionsAndListener(badge2, li.getSecondBadge(), imageOptions, new FadeInImageListener());
		  		}
		  		else {
		  			badge2.setVisibility(View.GONE);
		  		}
		  	}
		  	else if (li.hasIcon())  { 

		  		// Same clearing as for badges, then visibility comes from the item before the icon
		  		// URL is loaded with a fade-in.
		  		row_icon_iv.setImageBitmap(null);
		  		row_icon_iv.setImageDrawable(null);
		  		imageLoader.cancelDisplayTask(row_icon_iv);
		  		row_icon_iv.setVisibility(li.getIconVisibility());
			  	this.imageLoader.displayImageWithOptionsAndListener(row_icon_iv, li.getIconUrl(), this.imageOptions, new FadeInImageListener());
		  	}
		  	else {
			  	if(row_icon_iv!=null) {
				  	row_icon_iv.setVisibility(View.GONE);
			  	}
		  	}
		  	
		   // Set further details as available
		   if(li.hasSecondSubhead()){
		    String tconsubhead = li.getSecondSubhead();
		    // The subhead string is passed as both text arguments to TextViewUtils.setTextOrHide,
		    // which decides whether the view is shown.
		    TextViewUtils.setTextOrHide(row_second_subhead_tv, tconsubhead, tconsubhead, 4);
		   } else if (row_second_subhead_tv != null) {
		    row_second_subhead_tv.setVisibility(View.GONE);
		   }


		   if(li.hasFileSize()){
		    String tconfilesize = li.getFileSize();
		    TextViewUtils.setTextOrHide(row_filesize_tv, tconfilesize, tconfilesize, 4);
		   }


		   if(li.hasSubhead()) {
		    String tconsubhead = li.getSubhead();
		    TextViewUtils.setTextOrHide(row_subhead_tv, tconsubhead, tconsubhead, 4);
		   } else if (row_subhead_tv != null) {
		    row_subhead_tv.setVisibility(View.GONE);
		   }


		   // Timestamps are hidden in every row of this list, whatever the item holds.
		   if(row_timestamp_tv!=null) {
		  	   row_timestamp_tv.setVisibility(View.GONE);
		   }

		  }

}
