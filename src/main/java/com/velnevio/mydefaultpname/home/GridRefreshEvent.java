package com.velnevio.mydefaultpname.home;

/**
 * A simple event so we can register for it when the Home Screen layout has new
 * data.
 * 
 */
public final class GridRefreshEvent {

}
