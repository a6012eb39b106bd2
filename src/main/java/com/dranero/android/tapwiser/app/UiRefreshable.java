/*
 * Lets a screen be asked to redraw its displayed state through refreshUi.
 */
package com.dranero.android.tapwiser.app;

public interface UiRefreshable {

    void refreshUi();
}
