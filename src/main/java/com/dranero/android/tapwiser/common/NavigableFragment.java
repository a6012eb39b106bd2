/*
 * Implemented by a fragment to report which navigation menu item it belongs to.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

public interface NavigableFragment {

    NavigationMenuItem getNavigationMenuItem();
}
