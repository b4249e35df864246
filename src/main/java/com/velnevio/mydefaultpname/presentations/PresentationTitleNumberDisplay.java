/*
 * Formats a presentation title together with its number according to a display setting ID.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.Serializable;

/**
 * This class is responsible for handling the preference for displaying titles for presentations
 * 
 *
 */
public class PresentationTitleNumberDisplay implements Serializable {

	/**
	 * Each setting ID picks a pattern: "1" puts the number in parentheses before the title, "2"
	 * puts it before the title with a period, and any other ID, "0" included, puts it in
	 * parentheses after the title.
	 */
	final static String PRESENTATION_NUMBER_TITLE_DEFAULT = "(%s) %s"; 
	final static String PRESENTATION_NUMBER_PERIOD_TITLE_DISPLAY = "%s. %s"; 
	final static String PRESENTATION_TITLE_NUMBER_DEFAULT = "%s (%s)"; 
	final static String PRESENTATION_TITLE_NUMBER = "0"; 
	public final static String PRESENTATION_NUMBER_PERIOD_TITLE = "2"; 
	final static String PRESENTATION_NUMBER_PARENTHESIS_TITLE = "1"; 
	
	private String displayId;

	private final boolean hasPresentationNumbers;

	public PresentationTitleNumberDisplay(String displayId, boolean hasPresentationNumbers)
	{
		this.displayId = displayId;
		this.hasPresentationNumbers = hasPresentationNumbers;
	}

	/**
	 * The number is used only when hasPresentationNumbers is true and pNumber has text; otherwise
	 * the bare title comes back. With number "12" and title "Intro", "1" gives "(12) Intro", "2"
	 * gives "12. Intro" and any other ID gives "Intro (12)".
	 */
	public String getDisplayedTitle(String pNumber, String title)
	{
		String dTitle = title;

		// all presentation number data is only valid if hasPresentationNumbers is true
		if (hasPresentationNumbers && StringUtils.hasText(pNumber))
		{
			if(PRESENTATION_NUMBER_PARENTHESIS_TITLE.equals(displayId)){
			
				dTitle = String.format(PRESENTATION_NUMBER_TITLE_DEFAULT, pNumber, title);
			
			}else if(PRESENTATION_NUMBER_PERIOD_TITLE.equals(displayId)){
			
				dTitle = String.format(PRESENTATION_NUMBER_PERIOD_TITLE_DISPLAY, pNumber, title);
			
			}else{
				dTitle = String.format(PRESENTATION_TITLE_NUMBER_DEFAULT, title, pNumber);
			}
		}

		return dTitle;
	}
}
