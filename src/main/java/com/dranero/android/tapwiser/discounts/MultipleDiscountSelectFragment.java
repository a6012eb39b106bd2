/*
 * Lists the discounts of one item so the user can choose which of them to order. newInstance puts
 * only the item id into the arguments; onCreate injects dependencies and reads the item again from
 * Realm, and postViewCreation passes the discounts on that item's price to a
 * MultipleDiscountAdapter in a vertical list. The toolbar title joins the discounts label with the
 * item name, so both depend on the item found in onCreate.
 */
package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.search.SearchToolbarFragment;
import com.dranero.android.tapwiser.util.ErrorLogger;

import app.ui.ids.common.databinding.RecyclerViewLayoutBinding;

import java.util.List;

/**
 * Fragment to let the user decide which discount he wants to order.
 */
public class MultipleDiscountSelectFragment extends SearchToolbarFragment implements Sentinel {
    ItemHelper itemHelper;
    private Item item;
    TapImageLoader tapImageLoader;
    private RecyclerViewLayoutBinding layout;

    private void configureAdapter(List<Discount> discounts) {
        layout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layout.recyclerView.setAdapter(new MultipleDiscountAdapter(this,discounts, item, itemHelper, tapImageLoader, getRealm()));
    }

    /**
     * Creates a new instance of the multi discount fragment
     * @param item A product with multiple discounts
     * @return A new instance of the MultipleDiscountSelectFragment
     */
    public static MultipleDiscountSelectFragment newInstance(Item item) {
        Bundle args = new Bundle();
        // Only the id is stored, so onCreate reads the current item from Realm, including after
        // the fragment is recreated.
        args.putString("itemID", item.getItemID());
        MultipleDiscountSelectFragment f = new MultipleDiscountSelectFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TapApplication.getAppComponent().inject(this);

        // Requires the arguments from newInstance; the item found here is read by postViewCreation
        // and updateToolbar.
        item = getRealmHelper().findItem(getRealm(), getArguments().getString("itemID"));
        ErrorLogger.log(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_layout, container, false);
        return layout.getRoot();
    }

    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);
        // Relies on onCreate having found the item, since its price and discounts are read here
        // without a check.
        configureAdapter(item.getPrice().getDiscounts());
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.productOrdering_discounts) + " - " + item.getName());
    }
}
