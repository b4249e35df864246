/*
 * Click handler that picks one web address for the item by checking, in turn, a booth, a person, a
 * link and a speaker, then opens it or shows a no-website toast.
 */
package com.velnevio.mydefaultpname.menu.items;

import static com.velnevio.mydefaultpname.utils.StringUtils.hasText;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountTemplate;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * Opens the website set for the booth, the person or the link, or shows a
 * toast when none is available.
 *
 */
final class WebsiteClickListener implements View.OnClickListener {

    final WebsiteMenuItem websiteItem;

    WebsiteClickListener(WebsiteMenuItem item) {
        websiteItem = item;
    }

    @Override
    public void onClick(View view) {
        // A booth with a blank company website does not stop the search: a booth with no website
        // but a link with text still opens that link.
        if (websiteItem.booth != null && hasText(websiteItem.booth.getCompanyWebsite())) {
            Navigator.openExternalUrl(view.getContext(), websiteItem.booth.getCompanyWebsite());
        }
        else if (websiteItem.person != null) {
            // check person website first
            if (hasText(websiteItem.person.getSocialWebsite())) {
                // The first website is preferred; the second is used only when the first has no
                // text.
                Navigator.openExternalUrl(view.getContext(), websiteItem.person.getSocialWebsite());
            } else if (hasText(websiteItem.person.getSocialWebsite2())) {
                Navigator.openExternalUrl(view.getContext(), websiteItem.person.getSocialWebsite2());
            } else {
            	// toast no links available for person
            	ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.no_website_available_for_person));
            }

        }
        else if (websiteItem.link != null && hasText(websiteItem.link.getWebLink())) {
            // Both paths expand the link through an AccountTemplate built from the account
            // details; only the flag decides whether it opens outside the app or inside it.
            if (websiteItem.link.isExternalLink()) {
                Navigator.openExternalUrl(view.getContext(), new AccountTemplate(websiteItem.accountDetails, websiteItem.link.getWebLink()).build());
            }
            else {
                Navigator.openUrl(view.getContext(), new AccountTemplate(websiteItem.accountDetails, websiteItem.link.getWebLink()).build());
            }
        }
        else if (websiteItem.speaker != null) {
        	// A speaker with nothing above set gets the person-specific toast rather than the
        	// generic one.
        	ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.no_website_available_for_person));
        } else {
        	ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.no_website_available));
        }
    }
}
