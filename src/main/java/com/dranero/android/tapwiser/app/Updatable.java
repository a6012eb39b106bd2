/*
 * Single-method contract for any object that can be told to update.
 */
package com.dranero.android.tapwiser.app;

public interface Updatable {

    void update();
}
