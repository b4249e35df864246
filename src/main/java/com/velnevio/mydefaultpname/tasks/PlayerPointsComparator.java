package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.tasks.players.PlayerData;

import java.util.Comparator;

/** 
 * Compares two ::PlayerData's based on their points earned for completed Tasks.
 */
public final class PlayerPointsComparator implements Comparator {
	
	final TaskSearchActivity activity;
	
	public PlayerPointsComparator(TaskSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(Object x, Object y) {		
		PlayerData organizerX = (PlayerData) x;
		PlayerData organizerY = (PlayerData) y;
		
		return comparePlayers(organizerX, organizerY);
	}

	private static int comparePlayers(PlayerData organizerX, PlayerData organizerY) {
		int ans;
		try {
			// Reversed order of the sort, higher points first
			ans = Integer.parseInt(organizerY.getPoints()) - Integer.parseInt(organizerX.getPoints());
		} catch (NumberFormatException e) {			
			ans = organizerY.getUts().compareToIgnoreCase(organizerX.getUts()); // Sort later uts first
		}
	
		return ans;
	}
}
