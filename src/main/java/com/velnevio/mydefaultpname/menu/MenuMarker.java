/*
 * An empty interface with no methods, usable as a type tag.
 */
package com.velnevio.mydefaultpname.menu;

public interface MenuMarker {
}
