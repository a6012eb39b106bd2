/*
 * Shows the regulars as a drawer screen under the REGULARS menu item. newInstance sets no
 * arguments, so the title is always the regulars title.
 */
package com.dranero.android.tapwiser.regulars;

import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

/** The regulars drawer screen once suggested orders have been shown. */
public class RegularsParentFragment extends RegularsFragment implements NavigableFragment {

    public static RegularsParentFragment newInstance() {
        return new RegularsParentFragment();
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.REGULARS;
    }
}
