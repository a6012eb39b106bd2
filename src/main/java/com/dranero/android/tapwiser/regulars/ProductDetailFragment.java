/*
 * Shows one stored item's details with the same filler as the action sheet, titled with the item's
 * name. newInstance stores the ID under "itemID". onCreate looks the item up once, before the view
 * exists, and both onCreateView and updateToolbar read that field.
 */
package com.dranero.android.tapwiser.regulars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.actionSheet.ActionSheetFragment;

/** The detail of one product (argument "itemID"), opened by a link to the item. */
public class ProductDetailFragment extends TruckToolbarFragment implements Sentinel {

    private Item item;

    public static ProductDetailFragment newInstance(String itemId) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString("itemID", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup runs in onCreate so that the item is ready before onCreateView and
        // updateToolbar use it.
        item = getRealmHelper().findItem(getRealm(), getArguments().getString("itemID"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // When item is null, showItem returns at once and the inflated layout stays as it is.
        ActionSheetFragment.showItem(root, item, new TapImageLoader());
        return root;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // An empty title is used when the lookup found no item.
        toolbar.setTitle(item != null ? item.getValidName() : "");
    }
}
