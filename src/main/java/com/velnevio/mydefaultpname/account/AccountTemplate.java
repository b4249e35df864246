/*
 * Fills a text template with an account's values. The constructor passes the template text to a
 * TemplateBuilder and then registers one replacement for each account field, keyed by a fixed
 * @@@@NAME@@@@ marker. build() returns whatever the builder produces from those replacements. No
 * replacement is registered for a field whose value lacks text. Subclasses can register further
 * markers through the protected addPlaceholder once the super constructor has run.
 */
package com.velnevio.mydefaultpname.account;

import com.velnevio.mydefaultpname.utils.StringPair;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.TemplateBuilder;

public class AccountTemplate {

    private AccountDetails details;
    private TemplateBuilder template;

    /**
     * Delegates to the builder on every call, so the output reflects every replacement registered
     * up to that moment.
     */
    public final String build() {
        return template.build();
    }

    protected final void addPlaceholder(String key, String value) {
        if(StringUtils.hasText(value)) {
            template.addReplacement(new StringPair(key, value));
        }
    }

    public AccountTemplate(AccountDetails account, String templateText) {
        details = account;
        
        // The builder has to exist before the addPlaceholder calls below, because each of them
        // writes into this field, and details has to be assigned first because every value is read
        // from it.
        template = new TemplateBuilder();
        template.setTemplate(templateText);
        addPlaceholder("@@@@FIRSTNAME@@@@", details.getAccountFirstName());
        addPlaceholder("@@@@LASTNAME@@@@", details.getAccountLastName());
        addPlaceholder("@@@@EMAIL@@@@", details.getAccountEmail());
        addPlaceholder("@@@@KEY@@@@", details.getAccountKey());
        addPlaceholder("@@@@ACCOUNTID@@@@", details.getAccountID());
        addPlaceholder("@@@@LEVEL@@@@", details.getAccountAccessLevel());
        addPlaceholder("@@@@CUSTOM1@@@@", details.getAccountCustom1());
        addPlaceholder("@@@@CUSTOM2@@@@", details.getAccountCustom2());
        addPlaceholder("@@@@CUSTOM3@@@@", details.getAccountCustom3());
        addPlaceholder("@@@@CUSTOM4@@@@", details.getAccountCustom4());
        addPlaceholder("@@@@CUSTOM5@@@@", details.getAccountCustom5());
        addPlaceholder("@@@@CUSTOM6@@@@", details.getAccountCustom6());
        addPlaceholder("@@@@CUSTOM7@@@@", details.getAccountCustom7());
        addPlaceholder("@@@@CUSTOM8@@@@", details.getAccountCustom8());
        addPlaceholder("@@@@CUSTOM9@@@@", details.getAccountCustom9());
        addPlaceholder("@@@@CUSTOM10@@@@", details.getAccountCustom10());
        addPlaceholder("@@@@ACCOUNTASSOCID@@@@", details.getAccountAssocID());
        addPlaceholder("@@@@ACCOUNTREGID@@@@", details.getAccountRegID());
    }
}
