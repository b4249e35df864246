/*
 * Builds a presentation launch URL by Base64-encoding two pipe-separated strings, one for the
 * event and one for the account, and setting them as the efp and afp query values. The constructor
 * only stores its inputs. buildUrl calls both private builders and puts their results on the fixed
 * host address, or on baseUrl when it has text.
 */
package com.velnevio.mydefaultpname.presentations;

import android.util.Base64;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class PresentationLauncher {

    private Presentation presentation;
    private ScheduleData schedule;
    private String baseUrl;
    private String eventKey;
    private AccountDetails accountDetails;

    public PresentationLauncher(AccountDetails accountDetails, Presentation presentation, ScheduleData schedule, String eventKey, String baseUrl) {
        super();

        this.presentation = presentation;
        this.schedule = schedule;
        this.accountDetails = accountDetails;
        this.eventKey = eventKey;
        this.baseUrl = baseUrl;
    }

    final public String buildUrl() {
        String retStr;
        // efp--> <accountevenid>|<appsessioninfo.schedulepresentationid>|<event access key>|<eact>
        // afp--> App_Account_ID|account_key

        if (StringUtils.hasText(baseUrl)) {
            // the given base url takes the place of the default one
            String urlBase = "https://www.app-host.example/app/ars/index.asp?";
            retStr = String.format("https://www.app-host.example/app/ars/index.asp?efp=%s&afp=%s".replace(urlBase, baseUrl),
                    buildEventParam(), buildAccountParam());
        } else {
            String url = String
                    .format("https://www.app-host.example/app/ars/index.asp?efp=%s&afp=%s",
                            buildEventParam(), buildAccountParam());
            retStr = url;
        }
        return retStr;

    }

    private String buildEventParam() {
        // eact becomes "1" only when pscu parses to a positive number, so "3" gives "1" and "0"
        // gives "0"; text that is not a number makes parseInt throw NumberFormatException.
        String eact = "0";
        if (schedule != null && StringUtils.hasText(schedule.getPscu())) {
            int pscu = Integer.parseInt(schedule.getPscu());
            if (pscu > 0) {
                eact = "1";
            }
        }
        // String.format writes a null eventKey as the text "null".
        String eventParam = String.format("%s|%s|%s|%s", accountDetails.getAccountEventID(),
                presentation.getHarvesterId(), eventKey, eact);
        String epfEnc = Base64.encodeToString(eventParam.getBytes(),
                Base64.DEFAULT);

        // trim drops the trailing newline that Base64.DEFAULT appends.
        return epfEnc.trim();
    }

    /**
     * Encodes "accountID|accountKey" the same way as the event parameter.
     */
    private String buildAccountParam() {
        String accountParam = String.format("%s|%s",
                accountDetails.getAccountID(), accountDetails.getAccountKey());
        return Base64.encodeToString(accountParam.getBytes(),
                Base64.DEFAULT).trim();
    }

}
