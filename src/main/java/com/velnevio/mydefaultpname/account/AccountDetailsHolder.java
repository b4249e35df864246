/*
 * Wraps one AccountDetails reference given at construction and returns that same reference from
 * getDetails.
 */
package com.velnevio.mydefaultpname.account;

public final class AccountDetailsHolder {

    private final AccountDetails details;

    public AccountDetailsHolder(AccountDetails accountDetails) {
        details = accountDetails;
    }

    public final AccountDetails getDetails() {
        return details;
    }

}
