/*
 * Backs an expandable list whose groups are ListGroup objects and whose children are raw data
 * objects looked up per group in a map. getChildView inflates the group's own layout or reuses a
 * recycled row, keeping its subviews in a RowViews held by a RowTag. It then wraps the raw child
 * in a ListItem subtype chosen by the group's type, and bindRow copies that item into the views.
 * Bookmark and visited clicks are handled by listeners that reach the shared imageLoader through
 * this adapter. Group headers show the group title followed by its child count.
 */
package com.velnevio.mydefaultpname.adapters;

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
import com.velnevio.mydefaultpname.listable.ListItem;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterListItem;
import com.velnevio.mydefaultpname.posters.speakers.PosterPresenterItem;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationListItem;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.presenters.PresenterListItem;
import com.velnevio.mydefaultpname.lists.ListGroup;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;
import com.velnevio.mydefaultpname.whoswho.WhoData;
import com.velnevio.mydefaultpname.whoswho.WhoListItem;

import java.util.HashMap;
import java.util.List;

public final class GroupedListAdapter extends BaseExpandableListAdapter {

	private Context context = null;
	private List<ListGroup> groups = null;
	/**
	 * Keys are the group objects from groups; a group with no entry counts as having zero
	 * children. The element type of each list must match what the group's type expects in
	 * getChildView.
	 */
	private HashMap<ListGroup, List> childrenByGroup = null;
	/**
	 * Left package-private so BookmarkClickListener and VisitedClickListener can swap icons
	 * through the adapter.
	 */
	ImageLoader imageLoader = null;
	/**
	 * Passed as the display options for every badge and icon load in bindRow.
	 */
	private ImageOptions imageLoadListener = null;
	private Conference conference = null;

	/**
	 * Keeps the given lists, map and loader as they are; nothing is copied here.
	 */
	public GroupedListAdapter(Context pContext, List<ListGroup> pGroups, 
			HashMap<ListGroup, List> pChildrenByGroup, ImageLoader pLoader,
			Conference cp, ImageOptions  listener) {
		context = pContext;
		groups = pGroups;
		childrenByGroup = pChildrenByGroup;
		imageLoader = pLoader;
		conference = cp;
		imageLoadListener = listener;
	
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A missing map entry yields 0 instead of failing, e.g. a group absent from the map shows
		// "(0)" in its header.
		int count = 0;
		if(childrenByGroup.get(groups.get(groupPosition)) != null)
		{
			count = childrenByGroup.get(groups.get(groupPosition)).size();
		}
		return count;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Expects the group to have a list in the map; getChildrenCount returning 0 normally keeps
		// the list from asking for children of such a group.
		return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions repeat across groups, which is why hasStableIds reports false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean pIsLastChild,
			View convertView, ViewGroup pParentVg) {
		
		View row = null;
		RowViews rv;
		ListItem ri = null;
		TextView title = null;
		TextView preTitle = null;
		ImageView icon = null;
		
		ImageView visited = null;
		ImageView bookmarked = null;
		TextView subhead = null;
		TextView secondSubhead = null;
		TextView extraInfo = null;
		TextView fileSize = null;
		TextView continuable = null;
		TextView audioIcon = null;
		
		ImageView badge1 = null;
		ImageView badge2 = null;
		RelativeLayout badges = null;
		
		int curGroupType;
		int curGroupIdx;

		//Check the conversion 
		if(convertView == null || (convertView.getTag() != null && ((RowTag) convertView.getTag()).position != groupPosition)) {
			// A new row is inflated when there is nothing to recycle or the recycled row was built
			// for another group, since each group can supply its own layout.
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Passing the parent with attachToRoot false lets the layout params resolve against it
			// while the list view does the attaching.
			row = inflater.inflate(((ListGroup) this.getGroup(groupPosition)).getLayoutId(), pParentVg, false);

			int position = groupPosition;

			// A layout may lack some of these ids, leaving the field null; bindRow null-checks
			// only preTitle, icon, continuable and audioIcon.
			icon = (ImageView) row.findViewById(R.id.row_icon_iv);
			preTitle = (TextView) row.findViewById(R.id.row_pretitle_tv);
			title = (TextView) row.findViewById(R.id.row_title_tv);
			bookmarked = (ImageView) row.findViewById(R.id.row_bookmarked_iv);
			visited = (ImageView) row.findViewById(R.id.row_visited_iv);
			subhead = (TextView) row.findViewById(R.id.row_subhead_tv);
			secondSubhead = (TextView) row.findViewById(R.id.row_second_subhead_tv);
			fileSize = (TextView) row.findViewById(R.id.row_filesize_tv);
			extraInfo = (TextView) row.findViewById(R.id.row_timestamp_tv);
			continuable = (TextView) row.findViewById(R.id.continuable);
			audioIcon = (TextView) row.findViewById(R.id.row_extra_tv);

			badge1 = (ImageView) row.findViewById(R.id.badge1);
			badge2 = (ImageView) row.findViewById(R.id.badge2);
			badges = (RelativeLayout) row.findViewById(R.id.badgeHolder);

			rv = new RowViews(preTitle, title, icon, bookmarked, visited, subhead, 
					secondSubhead, fileSize, extraInfo, continuable, audioIcon, 
					badge1, badge2, badges);

			// The stored group position is what the recycling check above compares against.
			row.setTag(new RowTag(rv, position));

		} else {			
			// Reuses the cached views so findViewById runs only once per inflated row.
			rv = ((RowTag) convertView.getTag()).rv;
			row = convertView;
		}
        // Padding is set on every bind so a value left by an earlier bind never carries over;
        // booth rows override it to zero below.
        row.setPadding(0,10,0,10);

		curGroupType = ((ListGroup) getGroup(groupPosition)).getType();
		curGroupIdx = ((ListGroup) getGroup(groupPosition)).getId();
		
		// Group type picks the wrapper: 1 presentation, 2 presenter, 3 poster, 4 poster speaker, 5
		// booth, 6 app user, 7 attendee, 8 who's who. Any other type returns the row without
		// binding it.
		if(curGroupType == 1) {
			PresentationListItem presItem = new PresentationListItem((PresentationData)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);
		}else if(curGroupType == 2) {
			PresenterListItem presItem = new PresenterListItem((PresenterData)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}else if(curGroupType == 5) {
	        // Booth rows take no vertical padding.
	        row.setPadding(0,0,0,0);
			BoothItemModel presItem = new BoothItemModel((BoothData)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}else if(curGroupType == 3) {
			PosterListItem presItem = new PosterListItem((PosterData)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}else if(curGroupType == 4) {
			PosterPresenterItem presItem = new PosterPresenterItem((PosterSpeakerItem)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}else if(curGroupType == 6) {
			AppUserItem presItem = new AppUserItem((AppUser)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}else if(curGroupType == 7) {
			AttendeeListItem presItem = new AttendeeListItem((AttendeeData)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}else if(curGroupType == 8) {
			WhoListItem presItem = new WhoListItem((WhoData)getChild(groupPosition, childPosition), conference, curGroupIdx);
			ri = presItem;
			bindRow(ri, rv);			
		}

		return row;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The header text is the title plus the child count, e.g. a title "Posters" with 12
		// children shows "Posters (12)".
		String headerTitle = ((ListGroup) getGroup(groupPosition)).getTitle();
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Every header uses this one layout, so any recycled header view can be reused for any
			// group.
			convertView = infalInflater.inflate(R.layout.universal_search_row_title,
			null);
		}
 
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle + " (" + getChildrenCount(groupPosition) + ")");
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
 	/**
	 * Called to actually fill a row view with data from the corresponding row
	 * object, including setting up all the various listeners.
	 */
	private void bindRow(ListItem row, RowViews views)
	{
		// Pulls each cached view into a local so the binding steps below read plainly.
		ImageView icon = views.icon;
		TextView preTitle = views.preTitle;
		TextView title = views.title;

		ImageView bookmarked = views.bookmarked;
		ImageView visited = views.visited;
		TextView subhead = views.subhead;
		TextView secondSubhead = views.secondSubhead;
		TextView extraInfo = views.extraInfo;
		TextView fileSize = views.fileSize;
		TextView continuable = views.continuable;
		TextView audioIcon = views.audioIcon;
		
		RelativeLayout badges = views.badges;
		ImageView badge1 = views.badge1;
		ImageView badge2 = views.badge2;
		
		// The title is parsed as HTML, so markup in titles is rendered rather than shown
		// literally.
		title.setText(Html.fromHtml(row.getTitle()));

		if(row.hasPreTitle())
		{
			preTitle.setVisibility(View.VISIBLE);
			preTitle.setText(row.getPreTitle());
		} else if (preTitle != null) {
			preTitle.setVisibility(View.GONE);
		}
		
		// A new listener is attached on each bind so a recycled view acts on its current item, not
		// the one it showed before.
		if (row.isBookmarkable())
		{
			bookmarked.setOnClickListener(new BookmarkClickListener(this, row));
			// The drawable shown here mirrors the pair BookmarkClickListener swaps between, so a
			// tap and a rebind show the same state.
			if (row.isBookmarked())
			{
				imageLoader.displayImage(bookmarked, "drawable://2130837712");
			}
			else
			{
				imageLoader.displayImage(bookmarked, "drawable://2130837711");
			}
		} else {
			// INVISIBLE keeps the icon's space so rows stay aligned with bookmarkable ones.
			bookmarked.setVisibility(View.INVISIBLE);
		}

		// A non-visitable item leaves the visited view exactly as the layout or a previous bind
		// left it.
		if (row.isVisitable())
		{
			visited.setOnClickListener(new VisitedClickListener(this, row));
			if (row.isVisited())
			{
				imageLoader.displayImage(visited, "drawable://2130837934");
			}
			else
			{
				imageLoader.displayImage(visited, "drawable://2130837932");
			}
		}

		// Badges take the icon's place, and the title is laid out to the left of the badge holder.
		if(row.hasBadges())
		{
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)title.getLayoutParams(); 
			lp.addRule(RelativeLayout.LEFT_OF, badges.getId());
			icon.setVisibility(View.GONE);
			// Clearing both bitmap and drawable and cancelling pending loads stops a slow earlier
			// load from painting the previous row's badge into this recycled view.
			badge1.setImageBitmap(null);
			badge1.setImageDrawable(null);
			imageLoader.cancelDisplayTask(badge1);
			badge2.setImageBitmap(null);
			badge2.setImageDrawable(null);
			imageLoader.cancelDisplayTask(badge2);
			// A badge is loaded only when its URL has text; otherwise that badge view is removed
			// from the layout.
			if (StringUtils.hasText(row.getFirstBadge()))
			{
				
				imageLoader.displayImageWithOptionsAndListener(badge1, row.getFirstBadge(), imageLoadListener, new FadeInImageListener());
			} else {
				badge1.setVisibility(View.GONE);
			}
			if (StringUtils.hasText(row.getSecondBadge()))
			{
				imageLoader.displayImageWithOptionsAndListener(badge2, row.getSecondBadge(), imageLoadListener, new FadeInImageListener());
			}else {
				badge2.setVisibility(View.GONE);
			} 
			
		} else
		if(row.hasIcon())
		{
			// The same clearing and cancelling as for badges, then visibility comes from the item
			// before the fade-in load starts.
			icon.setImageBitmap(null);
			icon.setImageDrawable(null);
			imageLoader.cancelDisplayTask(icon);
			icon.setVisibility(row.getIconVisibility());
			imageLoader.displayImageWithOptionsAndListener(icon, row.getIconUrl(), imageLoadListener, new FadeInImageListener());
		}else if (icon != null){
			icon.setVisibility(View.GONE);
		}
		// When extra info or file size is absent the views are not touched, so they keep whatever
		// a prior bind set.
		if (row.hasExtraInfo())
		{
			String info = row.getExtraInfo(); 
			TextViewUtils.setTextOrHide(extraInfo, info, info, View.INVISIBLE);
		}
		if (row.hasFileSize())
		{
			String size = row.getFileSize(); 
			TextViewUtils.setTextOrHide(fileSize, size, size, View.INVISIBLE);
		}
		// The first subhead hides with INVISIBLE and keeps its space, while the second uses GONE
		// and collapses.
		if (row.hasSubhead())
		{
			String speakerNames = row.getSubhead(); 
			TextViewUtils.setTextOrHide(subhead, speakerNames, speakerNames, View.INVISIBLE);
		} else {
			subhead.setVisibility(View.INVISIBLE);
		}
		if (row.hasSecondSubhead())
		{
			String roomAndSpeakers = row.getSecondSubhead(); 
			TextViewUtils.setTextOrHide(secondSubhead, roomAndSpeakers, roomAndSpeakers, View.GONE);
		} else {
			secondSubhead.setVisibility(View.GONE);
		}
		// The continuable marker is always hidden by this adapter when the layout has one.
		if(continuable != null) {
			continuable.setVisibility(View.GONE);
		}
		// The audio indicator is shown only for items that report audio and hidden otherwise when
		// the layout includes it.
		if (row.hasAudio())
		{
			audioIcon.setVisibility(View.VISIBLE);
		} else
		if (audioIcon != null) {
			audioIcon.setVisibility(View.GONE);
		}
	}
}
