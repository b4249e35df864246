package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.conference.Conference;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * A wrapper for a list of PresenterData objects, defined by a constructor
 * and manipulated as if they were Presenter objects.
 * 
 * 
 */
public final class PresenterList extends AbstractList {

  /**
   * The wrapped list of presenter data.
   */
  private List<PresenterData> presenterData = null;
  
  /**
   * The conference that this speaker list is for.
   */
  private Conference conference = null;
  
  /**
   * Constructor - set up our list of presenter data.
   * @param profileData The presenter data this class manages.
   */
  public PresenterList(List<PresenterData> profileData, Conference c) {
    this.presenterData = profileData;
    conference = c;
  }
  
  @Override
  public void add(int i, Object p) {
    Presenter profile = (Presenter) p;
    presenterData.add(i, profile.getPresenterData());
  }
  
  @Override
  public boolean add(Object p) {
    Presenter profile = (Presenter) p;
    return presenterData.add(profile.getPresenterData());
  }
  
  /**
   * Not supported.
   */
  @Override
  public boolean addAll(Collection c) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Not supported.
   */
  @Override
  public boolean addAll(int arg0, Collection c) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Clears out our presenter list.
   */
  @Override
  public void clear() {
    presenterData.clear();
  }
  
  /**
   * Returns true if this list contains the presenter.
   */
  @Override
  public boolean contains(Object p) {
    Presenter profile = (Presenter) p;
    return presenterData.contains(profile.getPresenterData());
  }
  
  /**
   * Not supported.
   */
  @Override
  public boolean containsAll(Collection c) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public Object get(int arg0) {
    return getPresenter(arg0);
  }
  
  /**
   * Returns the presenter at the given index.
   * @return the presenter
   */
  public Presenter getPresenter(int index) {
    return new Presenter(presenterData.get(index), conference);
  }
  
  /**
   * Returns the index of the given speaker if it is found within this list.
   */
  @Override
  public int indexOf(Object p) {
    return presenterData.indexOf(((Presenter) p).getPresenterData());
  }
  
  /**
   * Returns true if this list has no speakers.
   */
  @Override
  public boolean isEmpty() {
    return presenterData.isEmpty();
  }
  
  /**
   * Gets the last location of a speaker in this list.
   */
  @Override
  public int lastIndexOf(Object p) {
    return presenterData.lastIndexOf(((Presenter) p).getPresenterData());
  }
  
  /**
   * Removes the speaker at the given position.
   */
  @Override
  public Object remove(int index) {
    PresenterData data = presenterData.remove(index);
    return new Presenter(data, conference);
  }
  
  /**
   * Removes the given speaker from this list.
   */
  @Override
  public boolean remove(Object p) {
    return presenterData.remove(((Presenter) p).getPresenterData());
  }
  
  @Override
  public Object set(int index, Object p) {
    Presenter presenter = (Presenter) p;
    PresenterData data = presenterData.set(index, presenter.getPresenterData());
    return new Presenter(data, conference);
  }
  
  @Override
  public int size() {
    return presenterData.size();
  }
}
