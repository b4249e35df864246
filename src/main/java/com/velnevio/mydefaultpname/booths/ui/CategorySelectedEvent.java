package com.velnevio.mydefaultpname.booths.ui;

/** eventbus event. use to fire a selected category event to something */
public final class CategorySelectedEvent {

	private String categoryName = null;
	
	public CategorySelectedEvent(String categoryName) {
		super();
		this.categoryName = categoryName;
	}
	
	public final String getCategoryName() {
		return categoryName;
	}
}
