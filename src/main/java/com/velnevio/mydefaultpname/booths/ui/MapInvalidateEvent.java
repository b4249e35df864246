package com.velnevio.mydefaultpname.booths.ui;

/** eventbus event. triggers a redraw of the webview
 * @see ExhibitorMapFragment#onEventMainThread(MapInvalidateEvent)
 */
public final class MapInvalidateEvent {}
