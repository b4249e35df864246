/*
 * Maps an integer menu type to a new menu object for the conference. Types 0, 1 and 4 give the
 * same class under any configuration. Types 7, 9, 14, 15, 16 and 18 give a V2 class when the home
 * screen version is above 1, and the original class otherwise. Any other type throws
 * RuntimeException.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Factory class to help us create menu objects.
 */
public final class MenuFactory {

	/**
	 * Creates a menu object for the given menu type.
	 * @param menuType The menu type to return.
	 * @param conference The conference object.
	 * @return Return the menu object.
	 */
	public static MenuHandler createMenu(int menuType, Conference conference) {
		BaseMenu menu = null;

		switch (menuType) {
			case 0: 
				menu = new NullMenu(conference);
				break;
			case 1: 
				menu = new AboutAppMenu(conference);
				break;
			case 4: 
				menu = new BoothMenu(conference);
				break;
			default:
				// Only this branch reads the configuration, so types other than 0, 1 and 4 need a
				// non-null conference and config. For example, type 7 yields HomeMenuV2 when the
				// version is 2 and HomeMenu when it is 1.
				if (conference.getConfig().getHomeScreenVersion() > 1) {
					switch (menuType) {
						case 7:
							menu = new HomeMenuV2(conference);
							break;
						case 9:
							menu = new NewsTraversalMenuV2(conference);
							break;
						case 14:
							menu = new ShareMenuV2(conference);
							break;
						case 15:
							menu = new ShareReverseMenuV2(conference);
							break;
						case 16:
							menu = new StandardMenuV2(conference);
							break;
						case 18:
							menu = new TraversalMenuV2(conference);
							break;
						default:
							// Unconfigured types throw here instead of leaving menu null, so every
							// value that is returned is non-null.
							throw new RuntimeException("ActionBarType not configured: " + menuType);
					}
				} else {
					switch (menuType) {
						case 7:
							menu = new HomeMenu(conference);
							break;
						case 9:
							menu = new NewsTraversalMenu(conference);
							break;
						case 14:
							menu = new ShareMenu(conference);
							break;
						case 15:
							menu = new ShareReverseMenu(conference);
							break;
						case 16:
							menu = new StandardMenu(conference);
							break;
						case 18:
							menu = new TraversalMenu(conference);
							break;
						default:
							throw new RuntimeException("ActionBarType not configured: " + menuType);
					}
				}
				break;
		}
		
		return menu;
	}

}
