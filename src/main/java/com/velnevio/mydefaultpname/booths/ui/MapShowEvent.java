package com.velnevio.mydefaultpname.booths.ui;

/** eventbus event. switches off the loading indicator and shows the map
 * @see ExhibitorMapFragment#onEventMainThread(MapShowEvent)
 */
public final class MapShowEvent {}
