package com.dranero.android.tapwiser.model.exceptions;

public class RealmObjectNotFoundException extends Exception {

    public RealmObjectNotFoundException(String message) {
        super(message);
    }
}
