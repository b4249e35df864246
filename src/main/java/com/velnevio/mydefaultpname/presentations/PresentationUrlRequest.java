/*
 * Builds an account-based request template that also substitutes the presentation-id placeholder
 * with the presentation's harvester id.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountTemplate;

public final class PresentationUrlRequest extends AccountTemplate {


    public PresentationUrlRequest(Presentation p, AccountDetails ad, String versionName) {
        // The superclass receives the account details and version name before the extra
        // placeholder is added.
        super(ad, versionName);
        this.addPlaceholder("@@@@PRESENTATIONID@@@@", p.getHarvesterId());
    }

}
