/*
 * Adapts one AttendeeData record to the row contract of ListableItem. The title reads "last,
 * first", and the section initial is the first letter of the last name. The subtitle is the
 * company only when the flag is set. Toggling a bookmark flips the stored "0"/"1" value and writes
 * the record back at once.
 */
package com.velnevio.mydefaultpname.attendees;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class AttendeeListItem extends ListableItem {
	
	private AttendeeData attendee = null;
	
	public AttendeeListItem(AttendeeData attendee, Conference conference, int flags) {
		super(conference, flags);
		
		this.attendee = attendee;
	}
	
	@Override
	public final String getInitial() {
		// An empty last name gives an empty initial instead of letting charAt(0) throw.
		return attendee.getLastName().isEmpty() ? "" : attendee.getLastName().charAt(0) + "";
	}

	@Override
	public final String getTitle() {
		return attendee.getLastName() + ", " + attendee.getFirstName();
	}

	// flag 1073741824 shows the company as subtitle
	@Override
	public final String getSubtitle() {
		return hasFlag(1073741824) ? attendee.getCompany() : null;
	} 
	
	@Override
	public final boolean isSubtitleVisible() {
		return hasFlag(1073741824);
	}

	@Override
	public final boolean isBookmarked() {
		return StringUtils.isYes(attendee.getBookmarked());
	}

	@Override
    public final boolean isClickable() {
		return true;
	}

	@Override
	public final void toggleBookmark() {
        // Any value other than "yes" per StringUtils.isYes counts as not bookmarked, so toggling
        // it stores "1".
        if (isBookmarked()) {
			attendee.setBookmarked("0");
		} else {
			attendee.setBookmarked("1");
        }

        // A DAO is opened for each toggle and closed right after the update.
        AttendeeDao dao = new AttendeeDao(EventScribeApplication.getInstance());
        dao.update2(attendee);
        dao.close();
    }
}
