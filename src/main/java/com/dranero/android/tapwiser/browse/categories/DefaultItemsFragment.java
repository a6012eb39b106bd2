package com.dranero.android.tapwiser.browse.categories;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/**
 * The products of one category (argument "categoryId"), in the order of the chosen sort. The
 * other category screens change only the order of the items.
 */
public class DefaultItemsFragment extends ProductListFragment implements Sentinel {

    static final String CATEGORY_ID = "categoryId";

    protected Category category;

    public static DefaultItemsFragment newInstance(Category category) {
        return newInstance(category.getCategoryID());
    }

    public static DefaultItemsFragment newInstance(String categoryId) {
        return withCategory(new DefaultItemsFragment(), categoryId);
    }

    static <T extends DefaultItemsFragment> T withCategory(T fragment, String categoryId) {
        Bundle args = new Bundle();
        args.putString(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = CategoryDAO.find(getRealm(), getArguments().getString(CATEGORY_ID));
    }

    @Override
    protected Category getCategory() {
        return category;
    }

    @Override
    protected boolean accepts(Item item) {
        return category != null && item.getCategory() != null
                && category.getCategoryID().equals(item.getCategory().getCategoryID());
    }

    @Override
    public String provideScreenName() {
        return category != null ? category.getName() : ResourceStrings.getString(R.string.browse_title);
    }
}
