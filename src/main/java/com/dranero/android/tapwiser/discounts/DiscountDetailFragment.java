/*
 * Builds a discount detail screen from ids stored in its arguments. The factories store brand,
 * discount and item ids, onCreate resolves the discount and item from the local database, and
 * onCreateView writes their texts. The arguments must be set through withArguments before
 * onCreate, which reads them without a null check.
 */
package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;

/**
 * The detail of one discount of an item: its title and description, and the item it is for. The
 * stepped, combo and free-good details show the same, under their own names.
 */
public class DiscountDetailFragment extends TruckToolbarFragment implements Sentinel {

    /**
     * Argument keys shared with the subclass factories in this package.
     */
    static final String BRAND_ID = "brandId";
    static final String DISCOUNT_ID = "discountId";
    static final String ITEM_ID = "itemId";

    protected Discount discount;
    protected Item item;

    public static DiscountDetailFragment newInstance(Brand brand, Discount discount, Item item) {
        return withArguments(new DiscountDetailFragment(), brand, discount, item != null ? item.getItemID() : null);
    }

    /**
     * Generic so that subclasses get their own type back. A null brand is stored as a null id, but
     * discount must not be null because its id is read.
     */
    static <T extends DiscountDetailFragment> T withArguments(T fragment, Brand brand, Discount discount, String itemId) {
        Bundle args = new Bundle();
        args.putString(BRAND_ID, brand != null ? brand.getBrandID() : null);
        args.putString(DISCOUNT_ID, discount.getDiscountID());
        args.putString(ITEM_ID, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A discount missing from the database becomes null, and the screen then shows empty texts
        // instead of failing.
        try {
            discount = getRealmHelper().findDiscount(getRealm(), getArguments().getString(DISCOUNT_ID));
        } catch (RealmObjectNotFoundException e) {
            discount = null;
        }
        String itemId = getArguments().getString(ITEM_ID);
        // A null item id skips the lookup and leaves item null.
        item = itemId != null ? getRealmHelper().findItem(getRealm(), itemId) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each text is null when its object is missing, which a TextView shows as empty.
        View root = inflater.inflate(R.layout.fragment_discount_detail, container, false);
        ((TextView) root.findViewById(R.id.discount_title)).setText(discount != null ? discount.getTitle() : null);
        ((TextView) root.findViewById(R.id.discount_description)).setText(discount != null ? discount.getDescription() : null);
        ((TextView) root.findViewById(R.id.discount_item)).setText(item != null ? item.getName() : null);
        return root;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // The title is set after the parent's toolbar update, so it replaces any title set there.
        toolbar.setTitle(getString(R.string.productOrdering_discounts));
    }
}
