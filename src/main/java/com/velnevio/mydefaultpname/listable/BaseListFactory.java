package com.velnevio.mydefaultpname.listable;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Wraps model objects into list items for the listable adapters; an item's
 * section key is its list item.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseListFactory implements SectionKeyProvider {

	/** The conference the items belong to, or null. */
	protected final Conference conference;

	/** The display flags handed to every item. */
	protected final int flags;

	protected BaseListFactory(Conference conference, int flags) {
		this.conference = conference;
		this.flags = flags;
	}

	public abstract ListItem createItem(Object o);

	@Override
	public ListItem getSectionKey(Object item) {
		return createItem(item);
	}
}
