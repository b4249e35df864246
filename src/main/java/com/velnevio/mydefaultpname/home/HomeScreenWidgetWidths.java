package com.velnevio.mydefaultpname.home;

public final class HomeScreenWidgetWidths {
	
	
	public static float clampWidth(HomeScreenWidget widget, int numCols) {	
		float width = widget.getWidth();
		/*
		 * Unless the grid has 12 columns, widths of 3.96 or more are widened to 6.
		 */
		if (numCols != 12 && width >= (3.0f + .96f)) {
			width = 6;
		}
		
		return width;
	}
	
	
}
