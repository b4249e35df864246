/*
 * Wraps each list object in a PlayerListItem with the factory's conference and flags. The
 * constructor passes 0 to the base class, and any object that isn't PlayerData fails the cast.
 */
package com.velnevio.mydefaultpname.tasks.players;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.BaseListFactory;
import com.velnevio.mydefaultpname.listable.ListItem;

public final class PlayerItemFactory extends BaseListFactory {
	
	public PlayerItemFactory(Conference conference) {
		super(conference, 0);
	}
	
	@Override
	public ListItem createItem(Object o) {
		PlayerData pd = (PlayerData) o;
		PlayerListItem pli = new PlayerListItem(pd, conference, flags);
		
		return pli;
	}
}
