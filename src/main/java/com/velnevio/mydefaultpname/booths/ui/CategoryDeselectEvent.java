package com.velnevio.mydefaultpname.booths.ui;

/** eventbus event. clears the category selection on the map.
 * 
 * @see CategorySelectedEvent */
public final class CategoryDeselectEvent {
	
	// data
	private String categoryName = null;
	
	public CategoryDeselectEvent(String categoryName) {
		super();
		this.categoryName = categoryName;
	}
	
	public final String getCategoryName() {
		return categoryName;
	}
	
}
