/*
 * Opens the detail for a tapped universal search result in UniversalSearchActivity's expandable
 * list. The tapped group's section supplies a type code, and the child comes from that section's
 * result list. The code decides both the cast and the destination. Most types open through
 * Navigator, while exhibitors start the exhibitor hub through ActivityLauncher with the booth id
 * in a Bundle.
 */
package com.velnevio.mydefaultpname;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.velnevio.mydefaultpname.activities.ActivityLauncher;
import com.velnevio.mydefaultpname.activities.ActivityType;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.attendees.AttendeeData;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.whoswho.WhoData;

/**
 * Listener to attach to the universal search results.
 */
final class UniversalSearchChildClickListener implements ExpandableListView.OnChildClickListener {
	final UniversalSearchActivity activity;

	UniversalSearchChildClickListener(UniversalSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Nothing sets this, so the method returns false on every path.
		boolean handled = false;

		// The header section tells us what we'll be able to cast this result to  
		int icon = activity.sections.get(groupPosition).getType();
		// Results are looked up in the sectionResults map using the section as the key, so both
		// collections must share the same section keys; the child position then indexes that
		// section's list.
		Object result = activity.sectionResults.get(activity.sections.get(groupPosition)).get(childPosition);
		
		// Switch on which type we found
		switch (icon) {
		// Presentation result
		case 1:
			PresentationData trialPresentation = (PresentationData) result;
			Navigator.openPresentation(activity, trialPresentation.getId());
			break;
		// Presenter result
		case 2:
			PresenterData presenterResult = (PresenterData) result;
			Navigator.openPresenter(activity, presenterResult.getId());
			break;
		// Poster result
		case 3:
			PosterData posterResult = (PosterData) result;
			Navigator.openPoster(activity, posterResult);
			break;
		// Poster presenter result
		case 4:
			PosterSpeakerItem posterSpeaker = (PosterSpeakerItem) result;
			Navigator.openPosterPresenter(activity, posterSpeaker.getPresenterId());
			break;
		// Exhibitor result
		case 5:
			BoothData exhibitor = (BoothData) result;
			Bundle exhibitorBundle = new Bundle();
			// The booth id goes under the key "boothId" in the bundle handed to
			// ActivityLauncher.createIntent.
			exhibitorBundle.putString("boothId", exhibitor.getBoothID());
			activity.startActivity(ActivityLauncher.createIntent(activity, ActivityType.EXHIBITOR_HUB, exhibitorBundle));
			break;
		// Social result
		case 6:
			AppUser social = (AppUser) result;
			Navigator.openAppUser(activity, social);
			break;
		// Attendee result
		case 7:
			AttendeeData attendee = (AttendeeData) result;
			Navigator.openAttendee(activity, attendee);
			break;
		// WhosWho result
		case 8:
			WhoData who = (WhoData) result;
			// This is the last case, so leaving out break has no effect.
			Navigator.openWho(activity, who.getWhoID());
		}
		
		return handled;
	}

}
