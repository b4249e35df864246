package com.velnevio.mydefaultpname.attendees;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.BaseListFactory;
import com.velnevio.mydefaultpname.listable.ListItem;

/**
 * Creates a list of Attendees
 *
 * <br><B>createItem:</B> Creates a new listItem for the given attendee.
 */
public final class AttendeeListFactory extends BaseListFactory {
	
	@Override
    public final ListItem createItem(Object obj) {
		AttendeeData attendee = (AttendeeData) obj;
		
		return new AttendeeListItem(attendee, conference, flags);
	}

    /**
     * Creates an AttendeeListFactory that contains AttendeeListItems
     * @param conference
     * @param flags bitmasked set of flags that control settings in the AttendeeListItem
     */
    public AttendeeListFactory(Conference conference, int flags) {
        super(conference, flags);
    }
}
