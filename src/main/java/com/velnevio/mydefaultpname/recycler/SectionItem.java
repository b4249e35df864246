/*
 * One section header: sectionOffset counts the wrapped items before it, and
 * SectionedAdapter.setSections fills in position.
 */
package com.velnevio.mydefaultpname.recycler;

public final class SectionItem {
  int sectionOffset;
  int position;
  CharSequence title;

  public SectionItem(int sectionOffset, CharSequence title) {
    this.sectionOffset = sectionOffset;
    this.title = title;
  }
}
