/*
 * Supplies a list of items of element type T.
 */
package com.velnevio.mydefaultpname.interfaces;

import java.util.List;

public interface ItemListSource<T> {

	public List<T> getItems();
}
