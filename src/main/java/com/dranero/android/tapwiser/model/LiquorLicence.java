/*
 * Realm-stored liquor licence of an account, keyed by licence number, with its type, status and
 * expiration, all kept as text.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An account's liquor licence, stored under its number; the expiration is the API's date text.
 */
public class LiquorLicence extends RealmObject {

    /**
     * Realm allows at most one stored licence per number.
     */
    @PrimaryKey
    private String number;
    private String type;
    /**
     * Kept as the API's text; nothing here parses or compares it as a date.
     */
    private String expiration;
    private String status;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
