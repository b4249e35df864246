/*
 * Gives default answers for every ListItem method by calling chains of overridable hooks, so a
 * subclass overrides only the hooks it needs. For example, the title goes through getDisplayTitle,
 * getName, getFullName and getDisplayName, which returns "" by default. The section name goes
 * through getHeader, getSectionHeader, getSection and getInitial, which returns null by default.
 * Display flags are kept as a bit set that hasFlag tests; the view type is used only by the second
 * constructor.
 */
package com.velnevio.mydefaultpname.listable;

import android.view.View;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Base row model of the lists. It wraps a data object with display flags; the subclasses override the
 * hooks they need, and the row parts of {@link ListItem} are answered from those hooks.
 */
public abstract class ListableItem implements ListItem {

	protected Conference conference = null;

	/**
	 * Bit set of display flags; it stays 0 when the view-type constructor is used.
	 */
	private int flags = 0;

	private int viewType = 0;

	public ListableItem(Conference conference, int flags) {
		this.conference = conference;
		this.flags = flags;
	}

	/**
	 * Leaves conference null and flags 0, so hasFlag is true only for a flag of 0.
	 */
	public ListableItem(int viewType) {
		this.viewType = viewType;
	}

	/**
	 * @return whether the display flags hold the flag
	 */
	protected boolean hasFlag(int flag) {
		// Every bit of the flag must be set. With flags 6 (binary 110), flag 2 gives true and flag
		// 3 gives false.
		return (flags & flag) == flag;
	}

	// Row parts (ListItem)

	@Override
	public String getTitle() {
		return getDisplayTitle();
	}

	@Override
	public boolean hasPreTitle() {
		return isNumbered();
	}

	@Override
	public CharSequence getPreTitle() {
		return getLabel();
	}

	@Override
	public boolean isBookmarkable() {
		return canBookmark();
	}

	@Override
	public boolean isBookmarked() {
		return false;
	}

	@Override
	public void toggleBookmark() {
	}

	@Override
	public boolean isVisitable() {
		return canVisit();
	}

	@Override
	public boolean isVisited() {
		return false;
	}

	@Override
	public void toggleVisited() {
	}

	@Override
	public boolean hasBadges() {
		return false;
	}

	@Override
	public String getFirstBadge() {
		return null;
	}

	@Override
	public String getSecondBadge() {
		return null;
	}

	@Override
	public boolean hasIcon() {
		// True if any one of the four image hooks reports a picture; getIconUrl below checks them
		// in the same order.
		return hasThumbnail() || hasPhoto() || hasImage() || hasLogoImage();
	}

	@Override
	public int getIconVisibility() {
		// Visibility is taken from the thumbnail first, then the logo. A row that has only a photo
		// or an image gets VISIBLE.
		if (hasThumbnail()) {
			return getThumbnailVisibility();
		} else if (hasLogoImage()) {
			return getLogoVisibility();
		}
		return View.VISIBLE;
	}

	@Override
	public String getIconUrl() {
		if (hasThumbnail()) {
			return getThumbnailUrl();
		} else if (hasPhoto()) {
			return getPhotoUrl();
		} else if (hasImage()) {
			return getImageUrl();
		}
		// Reached when there is no thumbnail, photo or image; the logo URL is returned even if
		// hasLogoImage is false, and by default it is null.
		return getLogoUrl();
	}

	@Override
	public boolean hasExtraInfo() {
		return hasExtraText();
	}

	@Override
	public String getExtraInfo() {
		return getExtraText();
	}

	@Override
	public boolean hasExtraText() {
		// Whether this counts as text is decided by StringUtils.hasText.
		return StringUtils.hasText(getExtraText());
	}

	@Override
	public boolean hasFileSize() {
		// A row shows a file size if it is downloadable or shows the download icon; the text
		// itself comes from getFileSizeText.
		return isDownloadable() || showsDownloadIcon();
	}

	@Override
	public String getFileSize() {
		return getFileSizeText();
	}

	@Override
	public boolean hasSubhead() {
		return isSubtitleVisible();
	}

	@Override
	public String getSubhead() {
		return getSubtitle();
	}

	@Override
	public boolean hasSecondSubhead() {
		return StringUtils.hasText(getRoomAndAuthors());
	}

	@Override
	public String getSecondSubhead() {
		return getRoomAndAuthors();
	}

	@Override
	public boolean hasAudio() {
		return false;
	}

	@Override
	public String getSectionName() {
		return getHeader();
	}

	// Hooks of the subclasses

	public String getDisplayTitle() {
		return getName();
	}

	public String getName() {
		return getFullName();
	}

	public String getFullName() {
		return getDisplayName();
	}

	public String getDisplayName() {
		return "";
	}

	public String getSubtitle() {
		// By default the subtitle is the file size label, so a subclass that only supplies a size
		// still gets a subhead.
		return getFileSizeLabel();
	}

	public String getRoomAndAuthors() {
		return null;
	}

	public String getHeader() {
		return getSectionHeader();
	}

	public String getSectionHeader() {
		return getSection();
	}

	public String getSection() {
		return getInitial();
	}

	public String getInitial() {
		return null;
	}

	public String getImageUrl() {
		// The image URL is the file name unless a subclass overrides it; hasImage depends on this
		// value through isImageVisible.
		return getFilename();
	}

	public String getThumbnailUrl() {
		return null;
	}

	public String getPhotoUrl() {
		return null;
	}

	public String getLogoUrl() {
		return null;
	}

	public String getExLogo1Url() {
		return null;
	}

	public String getExLogo2Url() {
		return null;
	}

	public String getFileSizeText() {
		return getFileSizeLabel();
	}

	public String getFileSizeLabel() {
		return null;
	}

	public String getExtraText() {
		return null;
	}

	public String getTimestampLabel() {
		return null;
	}

	public String getScore() {
		return null;
	}

	public String getFilename() {
		return null;
	}

	public CharSequence getLabel() {
		return null;
	}

	public String formatRank(int position) {
		// Receives the 1-based rank from the adapter; by default it prints the number, so position
		// 3 gives "3".
		return String.valueOf(position);
	}

	public boolean isSubtitleVisible() {
		return hasDetails();
	}

	public boolean hasDetails() {
		// The subhead is shown only when getSubtitle has text, so overriding getSubtitle also
		// changes hasSubhead.
		return StringUtils.hasText(getSubtitle());
	}

	public boolean canBookmark() {
		// Bookmarking is off unless a subclass makes the item selectable or overrides this method.
		return isSelectable();
	}

	public boolean isSelectable() {
		return false;
	}

	public boolean canVisit() {
		return false;
	}

	public boolean isClickable() {
		return false;
	}

	public boolean hasThumbnail() {
		return false;
	}

	public boolean hasPhoto() {
		return false;
	}

	public boolean hasImage() {
		return isImageVisible();
	}

	public boolean isImageVisible() {
		return StringUtils.hasText(getImageUrl());
	}

	public boolean hasLogoImage() {
		return false;
	}

	public boolean isNumbered() {
		return false;
	}

	public boolean isTitleVisible() {
		return true;
	}

	public boolean isScoreVisible() {
		return false;
	}

	public boolean isSeparator() {
		return false;
	}

	public boolean isHeaderItem() {
		return false;
	}

	public boolean isExpandable() {
		return false;
	}

	public boolean isCollapsible() {
		return false;
	}

	public boolean isDownloadable() {
		return false;
	}

	public boolean isDownloading() {
		return false;
	}

	public boolean showsDownloadIcon() {
		return false;
	}

	public boolean usesImageBrowse() {
		return false;
	}

	public boolean hasShareAction() {
		return false;
	}

	public boolean hasDetailAction() {
		return false;
	}

	public boolean hasDeleteAction() {
		return false;
	}

	public boolean hasCaption() {
		return false;
	}

	public boolean removeDownloads() {
		return false;
	}

	public boolean deleteDownloads() {
		return false;
	}

	public boolean deleteFile() {
		return false;
	}

	public void refresh() {
	}

	public int getViewType() {
		return viewType;
	}

	public int getThumbnailVisibility() {
		return View.VISIBLE;
	}

	public int getLogoVisibility() {
		return View.VISIBLE;
	}

	public int getSpanSize() {
		return 0;
	}

	public int getImageSpan() {
		return 0;
	}

	public int getBookmarkStyle() {
		return 0;
	}
}
