/*
 * Reuses the discounts-information list unchanged and only names the drawer entry it belongs to.
 */
package com.dranero.android.tapwiser.discountsInformation;

import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

/** The discounts information as a drawer screen. */
public class DiscountsInformationDrawerFragment extends DiscountsInformationFragment implements NavigableFragment {

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        // The same constant for every instance.
        return NavigationMenuItem.DISCOUNTS_INFORMATION;
    }
}
