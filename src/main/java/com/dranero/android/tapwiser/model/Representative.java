package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An account's sales representative, stored under its ID (the account selection stores an
 * account's one representative as ID "1", in place of the last one).
 */
public class Representative extends RealmObject {

    private String name;
    private String email;
    private String phone;
    @PrimaryKey
    private String representativeID;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRepresentativeID() {
        return representativeID;
    }

    public void setRepresentativeID(String representativeID) {
        this.representativeID = representativeID;
    }

    /** The representative's role as the server names it (for example "Sales representative"). */
    public String getRepresentativeType() {
        return type;
    }
}
