package com.dranero.android.tapwiser.model.exceptions;

/**
 * Thrown when a screen's activity is asked for after the screen has left it (unchecked: the
 * screens catch it around their view and activity accessors, which declare nothing).
 */
public class UnableToGetActivityException extends RuntimeException {

    public UnableToGetActivityException(String message) {
        super(message);
    }
}
