package com.velnevio.mydefaultpname.lists;

/**
 * One section of a grouped result list: the type of data it holds (1 presentation, 2 presenter, 3 poster,
 * 4 poster speaker, 5 exhibitor, 6 app user, 7 attendee, 8 who's who), its header, its row layout and
 * the display flags of its rows.
 */
public class ListGroup {

	private final int type;
	private String title;
	private final int layoutId;
	private final int id;

	public ListGroup(int type, String title, int layoutId, int id) {
		this.type = type;
		this.title = title;
		this.layoutId = layoutId;
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLayoutId() {
		return layoutId;
	}

	/**
	 * @return the display flags of the group's rows
	 */
	public int getId() {
		return id;
	}
}
