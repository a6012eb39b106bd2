/*
 * Shows the suggested order as a drawer screen that reports SUGGESTED_ORDERS as its navigation
 * menu item.
 */
package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

/** The suggested order as a drawer screen. */
public class SuggestedOrdersDrawerFragment extends SuggestedOrdersFragment implements NavigableFragment {

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.SUGGESTED_ORDERS;
    }
}
