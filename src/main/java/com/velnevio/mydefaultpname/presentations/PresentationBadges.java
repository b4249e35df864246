/*
 * Wraps a list of PresentationBadge, and its equality, hash and text form all defer to that list.
 * Two wrappers are therefore equal when their lists hold equal badges in the same order, or when
 * both lists are null.
 */
package com.velnevio.mydefaultpname.presentations;

import java.util.List;

public class PresentationBadges {

	List<PresentationBadge> badges;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PresentationBadges)) return false;
		PresentationBadges other = (PresentationBadges) o;
		if (!(this instanceof PresentationBadges)) return false;
		Object this$badges = badges;
		Object other$badges = other.badges;
		if ((this$badges == null) ? other$badges != null : !this$badges.equals(other$badges)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $badges = badges;
		result = result * PRIME + (($badges == null) ? 0 : $badges.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "PresentationBadges(badges=" + badges + ")";
	}

}
