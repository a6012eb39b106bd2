/*
 * Declares a refresh call for updaters that are parameterized by an ErrorView type.
 */
package com.dranero.android.tapwiser.common;

public interface ViewUpdater<ViewType extends ErrorView> {

    void refresh();
}
