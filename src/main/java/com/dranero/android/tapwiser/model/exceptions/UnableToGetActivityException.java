package com.dranero.android.tapwiser.model.exceptions;

/**
 * Thrown when a screen's activity is asked for after the screen has left it.
 */
public class UnableToGetActivityException extends RuntimeException {

    public UnableToGetActivityException(String message) {
        super(message);
    }
}
