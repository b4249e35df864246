package com.velnevio.mydefaultpname.recycler;

import android.view.View;
import android.widget.TextView;

import com.velnevio.mydefaultpname.appusers.AppUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SectionLetterBinder extends BaseBinderAdapter implements ItemBinding {
  private final List<Integer> sectionPositions;
  private Set<Integer> headerPositions;
  private Set<String> seenLetters;
  private int sectionCount = 0;
  private int itemCount = 0;

  private String lastLetter = "";

  public SectionLetterBinder(List<Integer> sectionPositions) {
    this.sectionPositions = sectionPositions;
    headerPositions = new HashSet<Integer>(sectionPositions.size());
    seenLetters = new HashSet<String>(10);
  }

  @Override public final void bind(Object object, View view, int position) {
    // Get letter
    AppUser current = (AppUser) object;
    String firstLetter = current.getLastName().substring(0, 1);

    // Check if current user's last name starts with the same letter as the last one we checked
    if ((lastLetter.equals(firstLetter) || seenLetters.contains(firstLetter)) && !headerPositions.contains(position)) {
      // We've seen this letter before. Since this isn't a header item, it should be hidden.
      ((TextView) view).setVisibility(View.GONE);
    } else {
      // This letter is new. Make it visible.
      lastLetter = firstLetter;
      ((TextView) view).setText(firstLetter);
      ((TextView) view).setVisibility(View.VISIBLE);
      // Because this uses a view holder, we need to keep track of which positions have headers.
      headerPositions.add(position);
      // Still might have duplicates, so track if we've seen this letter or not.
      seenLetters.add(firstLetter);
    }
  }
}
