/*
 * Package-private callback with three session-state handlers plus terminate, usable only inside
 * this package.
 */
package com.dranero.android.tapwiser.app;

interface SessionCallback {
    void handleValidSession();

    void handleInvalidSession();

    void handleOfflineSession();

    void terminate();
}
