/*
 * Lists the stored items whose brand ID equals the "brandId" argument, shown under the category
 * passed to newInstance and titled with the brand's name. newInstance keeps only the category's
 * ID, and onCreate looks both the category and the brand up again in Realm. This means getCategory
 * and provideScreenName give their real values only after onCreate has run. A null category ID
 * leads to no category.
 */
package com.dranero.android.tapwiser.productOrdering;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.services.contracts.BrandService;

/** The products of one brand (argument "brandId"), to add to the truck, under the category that linked to it. */
public class BrandProductAddFragment extends ProductListFragment implements Sentinel {

    BrandService brandService;
    ItemHelper itemHelper;
    TapImageLoader tapImageLoader;
    private Category category;
    private Brand brand;

    public static BrandProductAddFragment newInstance(String brandId, Category category) {
        BrandProductAddFragment fragment = new BrandProductAddFragment();
        Bundle args = new Bundle();
        args.putString("brandId", brandId);
        // Only the ID goes into the arguments, so a null category stores a null ID, which onCreate
        // turns back into a null category without a lookup.
        args.putString("categoryId", category != null ? category.getCategoryID() : null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String categoryId = getArguments().getString("categoryId");
        category = categoryId != null ? CategoryDAO.find(getRealm(), categoryId) : null;
        // findFirst gives null when no brand has this ID, and provideScreenName then returns an
        // empty title.
        brand = getRealm().where(Brand.class).equalTo("brandID", getArguments().getString("brandId")).findFirst();
    }

    @Override
    protected Category getCategory() {
        return category;
    }

    @Override
    protected boolean accepts(Item item) {
        // String.equals returns false for a null argument, so an item with no brand ID is never
        // accepted.
        return getArguments().getString("brandId").equals(item.getBrandID());
    }

    @Override
    public String provideScreenName() {
        return brand != null ? brand.getName() : "";
    }
}
