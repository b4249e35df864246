package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * This class is meant to display individual PresenterData objects within a ListView.
 * 
 * 
 */
public final class PresenterListItem extends ListableItem {

  /**
   * The wrapped presenter.
   */
  private Presenter presenter = null;
  
  /**
   * Constructor - wrap this list item around the given presenter.
   * @param presenterData The presenter to wrap in this list row.
   * @param c The conference this presenter is for.
   * @param f The current format of this presenter list - determines icon
   * span value.
   */
  public PresenterListItem(PresenterData presenterData, Conference c, int f) {
    super(c, f);
    this.presenter = new Presenter(presenterData, c);
  }

  /**
   * Returns the speaker's full name.
   */
  @Override
  public String getFullName() {
    return presenter.getPresenterData().getFulln2();
  }
  
  /**
   * Returns true if the presenter is bookmarked.
   */
  @Override
  public boolean isBookmarked() {
    return presenter.isBookmarked();
  }
  
  /**
   * Returns true.
   */
  @Override
  public boolean isSelectable() {
    return true;
  }
  
  /**
   * Toggles the presenter's bookmarked status.
   */
  @Override
  public void toggleBookmark() {
    presenter.toggleBookmark(!presenter.isBookmarked());
  }

  /**
   * Returns a correct text span for icons.
   */
  @Override
  public int getImageSpan() {
      if (hasFlag(33554432)) {
        return 4;
      } else {
        return 8;
      }
  }

  @Override
  public boolean hasPhoto() {
    return hasFlag(33554432)
        && StringUtils.hasText(getPhotoUrl());
  }

  @Override
  public String getPhotoUrl() {
    return "http://www.speakerphotos.example/Uploads/harvester/photos/"
        + presenter.getPresenterPhotoFileName();
  }
}
