/*
 * Maps a secondary-menu id string to a menu item view. createView switches on the id, builds a
 * fresh object of the matching item class and returns that object's getView(builder). Most ids are
 * numeric strings, and some word aliases such as "twitter" or "news" pick the same class as a
 * numeric id. Several ids also share one class. Any id not listed is logged to Crashlytics as a
 * ReportingException and falls back to the home shortcut item, so every id ends up with some item
 * class. A public static menuIds list records the two ids that open the messages view, and a
 * private constructor backs an eager singleton.
 */
package com.velnevio.mydefaultpname.menu;

import android.view.View;

import com.velnevio.mydefaultpname.menu.items.AboutAppItem;
import com.velnevio.mydefaultpname.menu.items.AddContactMenuItem;
import com.velnevio.mydefaultpname.menu.items.AddMeetingItem;
import com.velnevio.mydefaultpname.menu.items.AlertsMenuItem;
import com.velnevio.mydefaultpname.menu.items.AllTasksMenuItem;
import com.velnevio.mydefaultpname.menu.items.AskQuestionMenuItem;
import com.velnevio.mydefaultpname.menu.items.AtAGlanceItem;
import com.velnevio.mydefaultpname.menu.items.AudienceResponseMenuItem;
import com.velnevio.mydefaultpname.menu.items.AuthorsMenuItem;
import com.velnevio.mydefaultpname.menu.items.BarcodeScanMenuItem;
import com.velnevio.mydefaultpname.menu.items.BookmarkMenuItem;
import com.velnevio.mydefaultpname.menu.items.BoothListMenuItem;
import com.velnevio.mydefaultpname.menu.items.BrochureMenuItem;
import com.velnevio.mydefaultpname.menu.items.CoExhibitorMenuItem;
import com.velnevio.mydefaultpname.menu.items.CompletedTasksMenuItem;
import com.velnevio.mydefaultpname.menu.items.DownloadAllMenuItem;
import com.velnevio.mydefaultpname.menu.items.DownloadAllPostersMenuItem;
import com.velnevio.mydefaultpname.menu.items.EmailItem;
import com.velnevio.mydefaultpname.menu.items.EvaluationItem;
import com.velnevio.mydefaultpname.menu.items.ExhibitorCategoriesItem;
import com.velnevio.mydefaultpname.menu.items.ExhibitorsItem;
import com.velnevio.mydefaultpname.menu.items.ExpoHallItem;
import com.velnevio.mydefaultpname.menu.items.FacebookItem;
import com.velnevio.mydefaultpname.menu.items.FloorplanItem;
import com.velnevio.mydefaultpname.menu.items.ForwardInfoItem;
import com.velnevio.mydefaultpname.menu.items.HandoutMenuItem;
import com.velnevio.mydefaultpname.menu.items.HelpMenuItem;
import com.velnevio.mydefaultpname.menu.items.HomeMenuItem;
import com.velnevio.mydefaultpname.menu.items.HomeShortcutMenuItem;
import com.velnevio.mydefaultpname.menu.items.ItineraryPlannerMenuItem;
import com.velnevio.mydefaultpname.menu.items.LeaderboardMenuItem;
import com.velnevio.mydefaultpname.menu.items.LinkedInMenuItem;
import com.velnevio.mydefaultpname.menu.items.LocalSearchMenuItem;
import com.velnevio.mydefaultpname.menu.items.LocateBoothItem;
import com.velnevio.mydefaultpname.menu.items.LocateBoothMenuItem;
import com.velnevio.mydefaultpname.menu.items.LogOutMenuItem;
import com.velnevio.mydefaultpname.menu.items.MakeContactItem;
import com.velnevio.mydefaultpname.menu.items.MapsMenuItem;
import com.velnevio.mydefaultpname.menu.items.MaterialsMenuItem;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.menu.items.MessagesMenuItem;
import com.velnevio.mydefaultpname.menu.items.MoreInfoMenuItem;
import com.velnevio.mydefaultpname.menu.items.MyScheduleMenuItem;
import com.velnevio.mydefaultpname.menu.items.MySummaryMenuItem;
import com.velnevio.mydefaultpname.menu.items.NewTasksMenuItem;
import com.velnevio.mydefaultpname.menu.items.NewsMenuItem;
import com.velnevio.mydefaultpname.menu.items.OtherPeopleListMenuItem;
import com.velnevio.mydefaultpname.menu.items.PeopleListMenuItem;
import com.velnevio.mydefaultpname.menu.items.PosterHandoutMenuItem;
import com.velnevio.mydefaultpname.menu.items.RequestInfoItem;
import com.velnevio.mydefaultpname.menu.items.SettingsMenuItem;
import com.velnevio.mydefaultpname.menu.items.ShareMenuItem;
import com.velnevio.mydefaultpname.menu.items.SlidesAudioMenuItem;
import com.velnevio.mydefaultpname.menu.items.SocialMenuItem;
import com.velnevio.mydefaultpname.menu.items.SpeakersMenuItem;
import com.velnevio.mydefaultpname.menu.items.SponsorsMenuItem;
import com.velnevio.mydefaultpname.menu.items.SurveyMenuItem;
import com.velnevio.mydefaultpname.menu.items.SyncDataMenuItem;
import com.velnevio.mydefaultpname.menu.items.TakeNotesGreyMenuItem;
import com.velnevio.mydefaultpname.menu.items.TakeNotesMenuItem;
import com.velnevio.mydefaultpname.menu.items.TakePhotoMenuItem;
import com.velnevio.mydefaultpname.menu.items.TasksMenuItem;
import com.velnevio.mydefaultpname.menu.items.TwitterMenuItem;
import com.velnevio.mydefaultpname.menu.items.UniversalSearchMenuItem;
import com.velnevio.mydefaultpname.menu.items.VideoMenuItem;
import com.velnevio.mydefaultpname.menu.items.ViewOldSlidesMenuItem;
import com.velnevio.mydefaultpname.menu.items.ViewPhotosMenuItem;
import com.velnevio.mydefaultpname.menu.items.ViewPosterMenuItem;
import com.velnevio.mydefaultpname.menu.items.ViewSlidesMenuItem;
import com.velnevio.mydefaultpname.menu.items.ViewUpdatedSlidesMenuItem;
import com.velnevio.mydefaultpname.menu.items.VisitedMenuItem;
import com.velnevio.mydefaultpname.menu.items.WebsiteMenuItem;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the view of a Secondary Menu item from its menu id.
 */
public final class MenuViewFactory {

	// Menu IDs that open the messages view.
	public static final List<Integer> menuIds = new ArrayList<Integer>(5);

	/**
	 * Created eagerly when the class loads; because the constructor is private this is the only
	 * instance, though createView is static and needs none.
	 */
	private static MenuViewFactory instance = new MenuViewFactory();

	private MenuViewFactory() {
	}

	/**
	 * Returns the singleton; no locking is needed because class initialization creates it exactly
	 * once.
	 */
	public static MenuViewFactory getInstance() {
		return instance;
	}

	static {
		// The static block fills menuIds with 19 and 42, the two ids whose cases below build
		// MessagesMenuItem; the capacity of 5 is only an initial size, not a limit.
		menuIds.add(Integer.parseInt("19"));
		menuIds.add(Integer.parseInt("42"));
	}


    /**
     * Matching is exact and case-sensitive, so "Twitter" or " 11" reach the default case, and a
     * null menuID makes the String switch throw NullPointerException before any item is built.
     */
    public static View createView(String menuID, MenuItemBuilder builder) {
		// Every branch, the default included, assigns v, which Java requires before v can be
		// returned.
		View v;
        // A String switch matches labels by full string equality, so ids with leading zeros such
        // as "01" do not match "1".
        switch (menuID) {
			// Each call builds a new item object and asks it for a view; nothing is cached between
			// calls.
			case "1":	// Bookmarked Items
                v = new BookmarkMenuItem().getView(builder);
				break;
			case "2":	// Handouts
                v = new HandoutMenuItem().getView(builder);
				break;
			// Home builds HomeMenuItem, a different class from the HomeShortcutMenuItem used by
			// "33" and the default.
			case "3":	// Home
                v = new HomeMenuItem().getView(builder);
				break;
			case "4":	// Locate Booth
                v = new LocateBoothMenuItem().getView(builder);
				break;
			case "6":	// Share
                v = new ShareMenuItem().getView(builder);
				break;
			case "7":	// Speakers
                v = new SpeakersMenuItem().getView(builder);
				break;
			case "8":	// Take Notes
                v = new TakeNotesMenuItem().getView(builder);
				break;
			case "9":	// View Posters
                v = new ViewPosterMenuItem().getView(builder);
				break;
            case "10":	// Website
                v = new WebsiteMenuItem().getView(builder);
                break;
			case "11":	// Twitter
                v = new TwitterMenuItem().getView(builder);
				break;
			// Word aliases such as this one map to the same class as a numeric id; "twitter"
			// matches "11" and "32".
			case "twitter":
                v = new TwitterMenuItem().getView(builder);
				break;
			// Case order does not affect the result, since String labels must all differ; adding a
			// label that already exists fails to compile.
			case "13":	// Social
				v = new SocialMenuItem().getView(builder);
				break;
			case "social":
				v = new SocialMenuItem().getView(builder);
				break;
			case "12":	// Sponsors
                v = new SponsorsMenuItem().getView(builder);
				break;
			case "sponsors":
                v = new SponsorsMenuItem().getView(builder);
				break;
			case "14":	// Take Photo/Snapshot
				v = new TakePhotoMenuItem().getView(builder);
				break;
			case "snapshot":
				v = new TakePhotoMenuItem().getView(builder);
				break;
			// Paired numeric and word labels such as "15" and "settings" repeat the same
			// construction in separate cases instead of falling through, so changing the class for
			// one means editing both.
			case "15":	// App Settings
				v = new SettingsMenuItem().getView(builder);
				break;
			case "settings":
				v = new SettingsMenuItem().getView(builder);
				break;
			case "16":	// Barcode Scan
				v = new BarcodeScanMenuItem().getView(builder);
				break;
			case "scan":
				v = new BarcodeScanMenuItem().getView(builder);
				break;
			case "17":	// Log Out
				v = new LogOutMenuItem().getView(builder);
				break;
			case "18":	// Photos
				v = new ViewPhotosMenuItem().getView(builder);
				break;
			case "photos":
				v = new ViewPhotosMenuItem().getView(builder);
				break;
			// Messages
			case "19":
				// Keep this case and "42" in step with menuIds, which lists both ids.
				v = new MessagesMenuItem().getView(builder);
				break;
			case "messages":
				v = new MessagesMenuItem().getView(builder);
				break;
			case "20":	// Maps
				v = new MapsMenuItem().getView(builder);
				break;
			case "maps":
				v = new MapsMenuItem().getView(builder);
				break;
			case "21":	// Help
                v = new HelpMenuItem().getView(builder);
				break;
			case "22":	// Evaluations
                v = new EvaluationItem().getView(builder);
                break;
            // "download" and "24" both build DownloadAllMenuItem.
            case "download":
                v = new DownloadAllMenuItem().getView(builder);
                break;
			case "24":	// Download All
                v = new DownloadAllMenuItem().getView(builder);
				break;
			case "25":	// Download All Posters
                v = new DownloadAllPostersMenuItem().getView(builder);
				break;
			case "26":	// Sync Data
                v = new SyncDataMenuItem().getView(builder);
				break;
			case "datasynch":
                v = new SyncDataMenuItem().getView(builder);
				break;
			case "28":	// At a Glance
                v = new AtAGlanceItem().getView(builder);
                break;
			case "ataglance":
                v = new AtAGlanceItem().getView(builder);
                break;
			// Ids 23 and 27 have no case, so they go to the default branch like any unknown id.
			case "29":	// Alerts
                v = new AlertsMenuItem().getView(builder);
				break;

			case "30":	// About App
                v = new AboutAppItem().getView(builder);
				break;
			case "31":	// Facebook
                v = new FacebookItem().getView(builder);
				break;
			case "facebook":
                v = new FacebookItem().getView(builder);
				break;
			// A third label for TwitterMenuItem, after "11" and "twitter".
			case "32":	// Twitter
                v = new TwitterMenuItem().getView(builder);
				break;
			// HomeShortcutMenuItem is also built for "59", "78", "87" and the default; these
			// listed ids give the same view as an unknown id but are not reported.
			case "33":
                v = new HomeShortcutMenuItem().getView(builder);
				break;
			// This is the second id held in menuIds; ids 34, 35, 38 and 41 have no case and reach
			// the default.
			case "42":	// Messages
                v = new MessagesMenuItem().getView(builder);
				break;
			case "36":	// Email
                v = new EmailItem().getView(builder);
				break;
			case "37":	// Forward Information
                v = new ForwardInfoItem().getView(builder);
				break;
			case "39":	// Add Contact
                v = new AddContactMenuItem().getView(builder);
				break;
			case "40":	// LinkedIn
                v = new LinkedInMenuItem().getView(builder);
				break;
			case "43":	// Visited
                v = new VisitedMenuItem().getView(builder);
				break;
			case "44":	// Locate & Map Booth
                v = new LocateBoothItem().getView(builder);
				break;
			case "45":	// Ask Question
                v = new AskQuestionMenuItem().getView(builder);
				break;
			case "46":	// Local Data Search
				v = new LocalSearchMenuItem().getView(builder);
				break;
			case "47":	// Authors
                v = new AuthorsMenuItem().getView(builder);
				break;
			case "48":	// Session Slides
                v = new ViewSlidesMenuItem().getView(builder);
                break;
			// Ids 49 and 50 have no case and fall to the default.
			case "51":	// My Summary
                v = new MySummaryMenuItem().getView(builder);
                break;
			case "52":	// Add Note
                v = new TakeNotesGreyMenuItem().getView(builder);
				break;
			case "53":	// Materials
                v = new MaterialsMenuItem().getView(builder);
				break;
			case "54":
					v = new VideoMenuItem().getView(builder);
					break;
			case "55":
					v = new FloorplanItem().getView(builder);
					break;
				// A label with no statements falls through, so "56" and "83" both build
				// ExhibitorsItem.
				case "56":	// Exhibitors
				case "83":
					v = new ExhibitorsItem().getView(builder);
					break;
				// Labels need not be in numeric order: "71" comes before "69" and "57" here, and
				// the switch still picks the single exact match.
				case "71":	// Make a Contact
					v = new MakeContactItem().getView(builder);
					break;
				case "69":	// Request for Information
					v = new RequestInfoItem().getView(builder);
					break;
				case "57": 
					v = new TasksMenuItem().getView(builder);
					break;
				case "tasks":
					v = new TasksMenuItem().getView(builder);
					break;
				case "58":	// Exhibitor Categories
					v = new ExhibitorCategoriesItem().getView(builder);
					break;
				case "59": 
						v = new HomeShortcutMenuItem().getView(builder);
						break;
				case "60":
					v = new ExpoHallItem().getView(builder);
					break;
				// The same fall-through lets "61" and "news" share NewsMenuItem.
				case "61":	// News
				case "news":
					v = new NewsMenuItem().getView(builder);
					break;
				case "62":
					v = new BoothListMenuItem().getView(builder);
					break;
				case "63":
	                v = new ViewOldSlidesMenuItem().getView(builder);
					break;	
				case "64":
					v = new SlidesAudioMenuItem().getView(builder);
					break;
				// "65", "67" and "68" all build ViewUpdatedSlidesMenuItem, while "48" and "63" use
				// other slide classes.
				case "65":
                    v = new ViewUpdatedSlidesMenuItem().getView(builder);
					break;	
				case "66":
					v = new SurveyMenuItem().getView(builder);
					break;	
				case "67":	// Session Slides with Audio
                    v = new ViewUpdatedSlidesMenuItem().getView(builder);
					break;
				case "68":
                    v = new ViewUpdatedSlidesMenuItem().getView(builder);
                    break;
				case "70":
					v = new AddMeetingItem().getView(builder);
					break;
				case "72":
					v = new BrochureMenuItem().getView(builder);
					break;
				case "75":	// All Tasks
					v = new AllTasksMenuItem().getView(builder);
					break;
				case "76":	// New Tasks
					v = new NewTasksMenuItem().getView(builder);
					break;
				case "77":	// Completed Tasks
					v = new CompletedTasksMenuItem().getView(builder);
					break;
				case "80":	// Audience Response
					v = new AudienceResponseMenuItem().getView(builder);
					break;
				case "73": 	// Universal Search
					v = new UniversalSearchMenuItem().getView(builder);
					break;
				case "74": 	// Leaderboard
					v = new LeaderboardMenuItem().getView(builder);
					break;
				case "78":
					v = new HomeShortcutMenuItem().getView(builder);
					break;
				case "79": 	// PP - Poster Presentation Handouts
					v = new PosterHandoutMenuItem().getView(builder);
					break;
				case "81": 	// Itinerary Planner
					v = new ItineraryPlannerMenuItem().getView(builder);
					break;
				case "82": 	// Other People List
					v = new OtherPeopleListMenuItem().getView(builder);
					break;
				case "84":
					v = new PeopleListMenuItem().getView(builder);
					break;
				case "85": 	// More/Other Info
					v = new MoreInfoMenuItem().getView(builder);
					break;
				case "86": 	// My Schedule
					v = new MyScheduleMenuItem().getView(builder);
					break;
				case "87":
					v = new HomeShortcutMenuItem().getView(builder);
					break;
                // "88" is the highest numeric id listed; any higher id reaches the default.
                case "88": 	// Co-Exhibitor
                    v = new CoExhibitorMenuItem().getView(builder);
                    break;	
				// The logged message ends with the raw id, so "99" yields "Secondary Menu does not
				// exist, using home instead: 99"; this runs on every call, so a repeated unknown
				// id is reported each time.
				default:
					// Unknown or new menu ids are reported and fall back 
					// to the home shortcut.
					Crashlytics.logException(new ReportingException("Secondary Menu does not exist, using home instead: " + menuID));
					// The report is logged before this view is built, so it is sent even if
					// getView then fails.
					v = new HomeShortcutMenuItem().getView(builder);
					break;
		}

		// v holds whatever the chosen item's getView returned for this builder.
		return v;
	}

}
