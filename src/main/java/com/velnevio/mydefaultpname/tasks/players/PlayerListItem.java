/*
 * Adapts one PlayerData to the list item interface. The name joins first and last name with a
 * space, the score is the player's points, and the photo URI serves as the image. Every row shows
 * the same subtitle, a label taken from the conference's tasks text.
 */
package com.velnevio.mydefaultpname.tasks.players;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.tasks.TaskMessageException;

public final class PlayerListItem extends ListableItem {
	private PlayerData player	 	= null;
	private String label 	= null;
	
	public PlayerListItem(PlayerData d, Conference conference, int loadingState) {	
		super(conference, loadingState);
		player = d;
		// Parsed again for each item from the conference config, so every row holds its own copy
		// of the same label.
		label  = new TaskMessageException(conference.getConfig().getTasksText()).getField(13);
	}

	@Override
	public String getName() { return player.getFirstName() + " " + player.getLastName(); }

	@Override
	public String getScore() { return player.getPoints(); }

	@Override
	public boolean isScoreVisible() {
		return true;
	}
	
	@Override
	public boolean isTitleVisible() {
		return true;
	}
	
	@Override
	public String getSubtitle() { return label; }

	@Override
	public int getViewType() {
		return 4;
	}

	@Override
	public String getImageUrl() {
		return player.getPhotoUri();
	}
	
	@Override
	public boolean isImageVisible() {
		return true;
	}
	
	@Override
	public boolean isSelectable() {
		return true;
	}
	
	// the signed-in attendee's own rank is highlighted
	@Override
	public String formatRank(int position) {
		// The rank is wrapped in a font tag only when this player's id equals the signed-in
		// account id; otherwise the plain number is returned.
		return (player.getId().equals(conference.getAccount().getAccountID())) ? "<font color='#f8d800'>" + position + "</font>" : String.valueOf(position);
	}
}
