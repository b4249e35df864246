/*
 * Declares a single no-argument refresh() method for implementers to supply.
 */
package com.velnevio.mydefaultpname.menu;

public interface Refreshable {

    public void refresh();

}
