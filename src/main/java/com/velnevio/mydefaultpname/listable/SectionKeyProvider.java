package com.velnevio.mydefaultpname.listable;

/**
 * Gives the list item whose section name groups an item into its section.
 *
 * @param <T> item type
 */
public interface SectionKeyProvider<T> {

	ListItem getSectionKey(T item);
}
