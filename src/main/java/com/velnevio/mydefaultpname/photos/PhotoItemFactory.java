/*
 * List factory that wraps each PhotoData row in a PhotoListItem, passing its inherited flags as
 * the item's view type.
 */
package com.velnevio.mydefaultpname.photos;

import com.velnevio.mydefaultpname.listable.BaseListFactory;
import com.velnevio.mydefaultpname.listable.ListItem;

public final class PhotoItemFactory extends BaseListFactory {
	
	@Override
	public final ListItem createItem(Object o) {
		// Any object other than a PhotoData throws ClassCastException.
		PhotoData photo = (PhotoData) o;
		
		return new PhotoListItem(photo, flags);
	}

	public PhotoItemFactory() {
		super(null, 0);
	}

}
