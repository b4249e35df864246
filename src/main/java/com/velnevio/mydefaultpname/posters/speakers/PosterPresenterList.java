/*
 * Shows a list of PosterData records as a raw List of PosterSpeakerItem objects without copying
 * them. Reads wrap each stored record in a new PosterSpeakerItem built with the shared Conference.
 * Writes and lookups unwrap the given item to its PosterData and act on the backing list, so
 * changes appear in both. The bulk addAll methods and containsAll throw
 * UnsupportedOperationException.
 */
package com.velnevio.mydefaultpname.posters.speakers;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.posters.PosterData;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public final class PosterPresenterList extends AbstractList {
	
	/**
	 * Backing list supplied by the caller; every add, remove, set and clear here changes that same
	 * list.
	 */
	private List<PosterData> posters = null;
	private Conference conference = null;

	public PosterPresenterList(List<PosterData> posters, Conference conference) {
		this.posters = posters;
		this.conference = conference;
	}

	@Override
	public final void add(int location, Object object) {
		// Anything other than a PosterSpeakerItem throws ClassCastException; contains, indexOf,
		// lastIndexOf, remove and set cast the same way.
		PosterSpeakerItem item = (PosterSpeakerItem) object;
		posters.add(location, item.getPosterData());
	}

	@Override
	public final boolean add(Object object) {
		PosterSpeakerItem item = (PosterSpeakerItem) object;
		return posters.add(item.getPosterData());
	}

	@Override
	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(int location, Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		posters.clear();
	}

	@Override
	public final boolean contains(Object object) {
		return posters.contains(((PosterSpeakerItem)object).getPosterData());
	}

	@Override
	public final boolean containsAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object get(int location) {
		// A new wrapper is made on every call, so two gets of the same position return distinct
		// objects.
		return new PosterSpeakerItem(posters.get(location), conference);
	}

	@Override
	public final int indexOf(Object object) {
		return posters.indexOf(((PosterSpeakerItem)object).getPosterData());
	}

	@Override
	public final boolean isEmpty() {
		return posters.isEmpty();
	}

	@Override
	public final int lastIndexOf(Object object) {
		return posters.lastIndexOf(((PosterSpeakerItem)object).getPosterData());
	}

	@Override
	public final Object remove(int location) {
		// Wraps the removed record so callers get the same item type that get returns.
		return new PosterSpeakerItem(posters.remove(location), conference);
	}

	@Override
	public final boolean remove(Object object) {
		return posters.remove(((PosterSpeakerItem)object).getPosterData());
	}

	@Override
	public final Object set(int location, Object object) {
		PosterSpeakerItem item = (PosterSpeakerItem) object;
		// Returns the record that was previously at this position, wrapped like get.
		return new PosterSpeakerItem(posters.set(location, item.getPosterData()), conference);
	}

	@Override
	public final int size() {
		return posters.size();
	}

}
