package com.velnevio.mydefaultpname.container;

/** A class for restoring a scroll position. */
final class ScrollPositionRunnable
	implements Runnable {
	
	/** The tile wall activity. */
	final ContainerTileWallActivity activity;
	
	/** The previous scroll position. */
	final int[] scrollPosition;
	
	ScrollPositionRunnable(ContainerTileWallActivity activity, int[] scrollPosition) {
		this.activity = activity;
		this.scrollPosition = scrollPosition;
	}
	
	@Override
	public final void run() { 
		activity.scrollView.scrollTo(scrollPosition[0], scrollPosition[1]); 
	}
}
