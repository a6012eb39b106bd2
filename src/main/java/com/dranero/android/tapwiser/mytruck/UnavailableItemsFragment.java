/*
 * Screen listing the truck order's items that are unavailable, with a button to remove them. After
 * injection, postViewCreation reads the unavailable items from the current order and localizes the
 * button. It sets the banner text, binds the list to UnavailableItemsAdapter and shows the banner.
 * The button only calls the ItemsRemovedListener given to newInstance and then closes the screen
 * through the activity's back handling.
 */
package com.dranero.android.tapwiser.mytruck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;

import shared.app.base.ui.databinding.FragmentUnavailableItemsBinding;

import java.util.List;

public class UnavailableItemsFragment extends ScreenFragment implements Sentinel {
    /**
     * Set through newInstance; the remove button calls it, so a fragment built any other way needs
     * setItemsRemovedListener before the button is pressed.
     */
    private ItemsRemovedListener itemsRemovedListener;
    private FragmentUnavailableItemsBinding layout;
    ProductLabelHelper productHelper;
    TruckOrderHandler truckDriver;

    /**
     * Implemented by the caller; this screen removes nothing itself and only sets the caller's
     * flag.
     */
    public interface ItemsRemovedListener {
        void setUnavailableItemsRemovedFlagToTrue();
    }

    private void localizeViews() {
        getLayout().removeItemsButton.setText(ResourceStrings.getString(R.string.unavailableItems_removeUnavailableItems));
    }

    public static UnavailableItemsFragment newInstance(ItemsRemovedListener itemsRemovedListener) {
        UnavailableItemsFragment unavailableItemsFragment = new UnavailableItemsFragment();
        unavailableItemsFragment.setItemsRemovedListener(itemsRemovedListener);
        return unavailableItemsFragment;
    }

    private void setOnClickListeners() {
        // The banner text is set here, and the banner is shown at the end of postViewCreation.
        getLayout().infoBanner.setMessage(ResourceStrings.getString(R.string.unavailableItems_unavailableItemsCopy));
        getLayout().removeItemsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is told first, then the screen closes through the activity's back
                // handling.
                UnavailableItemsFragment.this.itemsRemovedListener.setUnavailableItemsRemovedFlagToTrue();
                UnavailableItemsFragment.this.getActivity().onBackPressed();
            }
        });
    }

    public FragmentUnavailableItemsBinding getLayout() {
        return this.layout;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.layout = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_unavailable_items, viewGroup, false);
        return this.layout.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        // Injection comes before the order lookup because truckDriver and productHelper are used
        // just below.
        TapApplication.getAppComponent().injectUnavailableItemsFragment(this);
        // Unavailable items are read once when the view is built; nothing in this class refreshes
        // the list later.
        List<OrderItem> unavailableItems = this.truckDriver.getOrder(getRealm()).getUnavailableItems();
        localizeViews();
        setOnClickListeners();
        getLayout().itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getLayout().itemsList.setAdapter(new UnavailableItemsAdapter(this.productHelper, unavailableItems));
        getLayout().infoBanner.show();
    }

    public void setItemsRemovedListener(ItemsRemovedListener itemsRemovedListener) {
        this.itemsRemovedListener = itemsRemovedListener;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.unavailableItems_unavailableItemsTitle));
    }
}
