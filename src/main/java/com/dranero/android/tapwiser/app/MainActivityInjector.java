/*
 * Contract for filling a MainActivity's dependency fields in one call.
 */
package com.dranero.android.tapwiser.app;

public interface MainActivityInjector {
    
    void injectMembers(final MainActivity instance);
}
