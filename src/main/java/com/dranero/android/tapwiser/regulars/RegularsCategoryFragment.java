/*
 * Shows the regulars under the name of the category it was opened with, and falls back to the
 * regulars title when there is no name. withCategoryName is also used by RegularsDrawerFragment to
 * store that name.
 */
package com.dranero.android.tapwiser.regulars;

import android.os.Bundle;

import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Category;

/** The regulars opened from a category tile or a link, under that category's name. */
public class RegularsCategoryFragment extends RegularsFragment implements Sentinel {

    public static RegularsCategoryFragment newInstance(Category category) {
        return withCategoryName(new RegularsCategoryFragment(), category);
    }

    static <T extends RegularsFragment> T withCategoryName(T fragment, Category category) {
        Bundle args = new Bundle();
        // Only the name is stored; a null category stores a null name.
        args.putString("categoryName", category != null ? category.getName() : null);
        // Replaces any arguments the fragment already had.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String provideScreenName() {
        String name = getArguments() != null ? getArguments().getString("categoryName") : null;
        // With no stored name, for example after newInstance(null), the title is
        // RegularsFragment's regulars title.
        return name != null ? name : super.provideScreenName();
    }
}
