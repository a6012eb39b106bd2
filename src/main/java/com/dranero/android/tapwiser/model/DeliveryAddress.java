/*
 * Realm-stored delivery address of an account, keyed by addressID, with two address lines, city,
 * state, zip code and the name and number of the person to contact; every field is plain text with
 * its own getter and setter.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One of an account's delivery addresses.
 */
public class DeliveryAddress extends RealmObject {

    /**
     * Realm allows at most one stored address per addressID.
     */
    @PrimaryKey
    private String addressID;
    private String addressLineOne;
    private String addressLineTwo;
    private String city;
    private String state;
    /**
     * Held as text, so leading zeros and letters in a zip code are kept.
     */
    private String zipCode;
    private String contactName;
    /**
     * Text rather than a number, so a leading plus sign or zero survives.
     */
    private String contactNumber;

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public String getAddressLineOne() {
        return addressLineOne;
    }

    public void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public String getAddressLineTwo() {
        return addressLineTwo;
    }

    public void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
