/*
 * A List of Presentation backed by a list of PresentationData. Each read wraps the stored data in
 * a new Presentation tied to this list's conference, and each write stores only the data taken
 * from the given Presentation. Lookups and removals therefore match by PresentationData rather
 * than by Presentation identity. Bulk addAll and containsAll throw UnsupportedOperationException.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.conference.Conference;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PresentationList extends AbstractList<Presentation> {
	
	/**
	 * Backing store for every element operation; no Presentation objects are kept, they are
	 * rebuilt from this data on demand.
	 */
	private List<PresentationData> presentationData = null;
	private Conference conference = null;

    @Override
    public void add(int location, Presentation object) {
        final PresentationData pd = object.getPresentationData();
        presentationData.add(location, pd);
    }

    @Override
    public boolean add(Presentation object) {
        return addPresentation(object);
    }

    @Override
    public Presentation get(int location) {
        return getPresentation(location);
    }

    @Override
    public Presentation remove(int location) {
        // Returns the removed data wrapped in a fresh Presentation, so the caller gets an object
        // with the same data, not the instance that was added.
        return new Presentation(presentationData.remove(location), conference);
    }

    @Override
    public Presentation set(int location, Presentation object) {
        final PresentationData pd = object.getPresentationData();
        // List.set returns the element it replaced, so this returns the previous presentation
        // rebuilt with this list's conference.
        return new Presentation(presentationData.set(location, pd), conference);
    }
	
	public PresentationList(Conference conference) {
		this.conference = conference;
		presentationData = new ArrayList<PresentationData>();
	}
	
	/**
	 * Keeps the passed list itself, so later changes through either reference show in both.
	 */
	public PresentationList(List<PresentationData> pd, Conference conference) {
		presentationData = pd;
		this.conference = conference;
	}
	
	public boolean addPresentation(Presentation object) {
		return presentationData.add(object.getPresentationData());
	}

	@Override
	public boolean addAll(Collection<? extends Presentation> arg0) {throw new UnsupportedOperationException();}

	@Override
	public boolean addAll(int arg0, Collection<? extends Presentation> arg1) {throw new UnsupportedOperationException();}

	@Override
	public void clear() {presentationData.clear();}

	@Override
	public boolean contains(Object object) {
		// The cast makes a non-Presentation argument throw ClassCastException, and a null argument
		// throws NullPointerException on getPresentationData; indexOf, lastIndexOf and
		// remove(Object) behave the same way.
		return presentationData.contains(((Presentation)object).getPresentationData());
	}

	@Override
	public boolean containsAll(Collection<?> arg0) {throw new UnsupportedOperationException();}

	public Presentation getPresentation(int location) {
		// Each call builds a new Presentation, so two gets of the same index return different
		// objects over the same data.
		return new Presentation(presentationData.get(location), conference);
	}

	@Override
	public int indexOf(Object object) {
		return presentationData.indexOf(((Presentation)object).getPresentationData());
	}

	@Override
	public boolean isEmpty() {
		return presentationData.isEmpty();
	}

	@Override
	public int lastIndexOf(Object object) {
		return presentationData.lastIndexOf(((Presentation)object).getPresentationData());
	}

	@Override
	public boolean remove(Object object) {
		return presentationData.remove(((Presentation)object).getPresentationData());
	}

	@Override
	public int size() {
		return presentationData.size();
	}
}
