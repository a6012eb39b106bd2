/*
 * Unchecked exception with a message; ItemDAO.find throws it when no Item matches the id.
 */
package com.dranero.android.tapwiser.model.exceptions;

public class RealmObjectNotFoundException extends RuntimeException {

    public RealmObjectNotFoundException(String message) {
        super(message);
    }
}
