package com.dranero.android.tapwiser.services.api;

/**
 * Ends the user's session; the screen shell (ScreenActivity) implements it.
 */
public interface SessionApi {

    void logUserOutOfApp(boolean showMessage);

    void logUserOutByAttemptExceeded();

    void logUserOutByMSALException(String message);
}
