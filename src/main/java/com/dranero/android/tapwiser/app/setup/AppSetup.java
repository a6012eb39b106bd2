/*
 * Startup hooks that start the Koin dependency graph and set up the Realm database.
 */
package com.dranero.android.tapwiser.app.setup;

public interface AppSetup {

    void startDependencyInjection();

    void initRealm();
}
