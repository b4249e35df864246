/*
 * Click handler that sends a question for the item, either by opening a web page for a poster or
 * by sharing an email addressed to a schedule contact.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.ShareUtils;

/**
 * If Poster, opens browser and displays question page on event site.
 * If Attendee, opens up a native email that populates the to field with the
 * ScheduleContacts email.
 *
 */
final class AskQuestionClickListener implements View.OnClickListener {

    final AskQuestionMenuItem askItem;

    AskQuestionClickListener(AskQuestionMenuItem item) {
        askItem = item;
    }

    @Override
    public void onClick(View view) {
        // Poster takes priority when both poster and contact are set; with neither set the click
        // does nothing.
        if (askItem.poster != null) {
            AccountDetails accountDetails = askItem.appData.getAccount();
            // The placeholders are filled in order: the account's event ID, client ID and account
            // ID, then the poster's ID.
            String url = String.format("http://www.poster-app.example/app/posters/posterQuestion2013-01.asp?EventID=%s&ClientID=%s&AccountID=%s&PosterID=%s",
                    accountDetails.getAccountEventID(),
                    accountDetails.getAccountClientID(),
                    accountDetails.getAccountID(),
                    askItem.poster.getPosterID());
            Navigator.openUrl(view.getContext(), url);
        } else if (askItem.contact != null) {
            // The subject and body both carry the event name; the body uses <br/> breaks and an
            // italic slot for the question text, then the attendee's first and last name and
            // email, and the contact's email is the only recipient.
            ShareUtils.shareText(
                    view.getContext(),
                    "Question from the " + askItem.appData.getApp().getEventName() + " app",
                    "You have received a question from the " + askItem.appData.getApp().getEventName() + " app" +
                            "<br/><br/>" +
                            "<i>Insert Question Here</i>" +
                            "<br/><br/>" +
                            "Attendee Name: " + askItem.appData.getAccount().getAccountFirstName() + " " + askItem.appData.getAccount().getAccountLastName() +
                            "<br/>" +
                            "email: " + askItem.appData.getAccount().getAccountEmail(),
                    new String[]{askItem.contact.getSEmail()});

        }
    }
}
