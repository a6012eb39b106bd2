/*
 * Shows the regulars as a drawer screen under the REGULARS menu item. The title is the name of the
 * category passed to newInstance, or the regulars title when there is none.
 */
package com.dranero.android.tapwiser.regulars;

import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.model.Category;

/** The regulars as a drawer screen, under the regulars category's name. */
public class RegularsDrawerFragment extends RegularsFragment implements NavigableFragment {

    public static RegularsDrawerFragment newInstance(Category category) {
        return RegularsCategoryFragment.withCategoryName(new RegularsDrawerFragment(), category);
    }

    @Override
    public String provideScreenName() {
        // getArguments is null for an instance built without newInstance, and the regulars title
        // is then used.
        String name = getArguments() != null ? getArguments().getString("categoryName") : null;
        return name != null ? name : super.provideScreenName();
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.REGULARS;
    }
}
