/*
 * Dialog that asks how many units of a deal item to add to the truck. newInstance passes the item
 * ID through the arguments, and sets the ecommerce tracker and discounted price directly on the
 * instance. postViewCreation injects dependencies and loads the Item from Realm by that ID. It
 * also caps the quantity field's length from config, wires Cancel and Save, and opens the
 * keyboard. Save logs the offer, sends an add-to-cart event when a quantity was typed, adds the
 * item to the truck through TruckOrderHandler and notifies OrderItemActions that a deal was
 * selected.
 */
package com.dranero.android.tapwiser.mytruck;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseDialogFragment;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.orders.OrderItemActions;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceProductBuilder;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.util.DrawableUtils;
import com.dranero.android.tapwiser.util.ErrorLogger;

import shared.app.base.ui.databinding.FragmentDialogSelectDealBinding;

import shared.events.core.proxy.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectDealAmountFragment extends BaseDialogFragment {
    AnalyticsTattler analyticsTattler;
    FragmentDialogSelectDealBinding binding;
    /**
     * Set by newInstance via seteCommBuilder rather than stored in the arguments bundle;
     * addProductToTruckEcommerceEvent sends through it.
     */
    private EcommerceTracker eCommBuilder;
    Item item;
    /**
     * Price reported with the add-to-cart event; like the tracker it lives in a field, not in the
     * arguments.
     */
    private double priceWithDiscount;
    TruckOrderHandler truckDriver;

    /**
     * Does nothing for a null item. Builds a one-product list in which the item ID serves as both
     * id and variant, and adds a category only when the item has one. The price is formatted with
     * Locale.US and two decimals, so 3.456 becomes "3.46" with a dot separator whatever the device
     * locale.
     */
    private void addProductToTruckEcommerceEvent(Item item, int quantity, double price) {
        if (item != null) {
            EcommerceProductBuilder ecommerceProductBuilder = new EcommerceProductBuilder();
            ecommerceProductBuilder.setId(item.getItemID());
            ecommerceProductBuilder.setBrand(item.getValidBrandName());
            ecommerceProductBuilder.setName(item.getName());
            ecommerceProductBuilder.setVariant(item.getItemID());
            ecommerceProductBuilder.setQuantity(String.valueOf(quantity));
            ecommerceProductBuilder.setPrice(String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(price)}));
            Category category = item.getCategory();
            if (category != null) {
                ecommerceProductBuilder.setCategory(category.getName());
            }
            List<Map<String, String>> products = new ArrayList<>();
            products.add(ecommerceProductBuilder.build());
            this.eCommBuilder.sendAddToCart(products);
        }
    }

    /**
     * Only the item ID goes into the arguments, under the key "item" that postViewCreation reads
     * back to load the Item from Realm.
     */
    public static BaseDialogFragment newInstance(Item item, EcommerceTracker ecommerceTracker, double priceWithDiscount) {
        Bundle bundle = new Bundle();
        bundle.putString("item", item.getItemID());
        SelectDealAmountFragment selectDealAmountFragment = new SelectDealAmountFragment();
        selectDealAmountFragment.setArguments(bundle);
        selectDealAmountFragment.seteCommBuilder(ecommerceTracker);
        selectDealAmountFragment.setPriceWithDiscount(priceWithDiscount);
        return selectDealAmountFragment;
    }

    public FragmentDialogSelectDealBinding getLayout() {
        return this.binding;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The feature must be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dialog_select_deal, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the keyboard that postViewCreation opened on the quantity field.
        this.fragmentUtility.hideKeyboard();
    }

    @Override
    protected String provideTag() {
        return "selectDealAmount";
    }

    @Override
    protected void postViewCreation(View view) {
        // Injection runs first so analyticsTattler and truckDriver exist before any button
        // listener can use them.
        TapApplication.getAppComponent().injectSelectDealAmountFragment(this);
        try {
            this.item = ItemDAO.find(getRealm(), getArguments().getString("item"));
        } catch (RealmObjectNotFoundException e) {
            ErrorLogger.logException(e);
        }
        // The maximum length comes from config as a string and is parsed to an int. For a value of
        // "3" the field accepts at most three characters, for example up to 999.
        getLayout().quantityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt((String) AppConfig.getValue("TAP_PRODUCT_QUANTITY_MAX_LENGTH")))});
        getLayout().cancelButton.setText(ResourceStrings.getString(R.string.createAccount_cancel));
        getLayout().cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SelectDealAmountFragment.this.dismiss();
            }
        });
        getLayout().saveButton.setText(ResourceStrings.getString(R.string.recentOrders_save));
        getLayout().saveButton.setOnClickListener(new View.OnClickListener() {
            // Logs the offer and dismisses first, then reads the quantity still held by the
            // binding. It then adds the item to the truck and finally notifies OrderItemActions
            // that a deal was picked.
            public void onClick(View view) {
                SelectDealAmountFragment.this.analyticsTattler.trackEvent("my-truck", "Applied Special Offer", SelectDealAmountFragment.this.item.getName());
                SelectDealAmountFragment.this.dismiss();
                String quantityText = DrawableUtils.getText(SelectDealAmountFragment.this.getLayout().quantityInput);
                // An empty field counts as a quantity of zero and sends no ecommerce event.
                int quantity = 0;
                if (!TextUtils.isEmpty(quantityText)) {
                    int enteredQuantity = Integer.parseInt(quantityText);
                    SelectDealAmountFragment.this.addProductToTruckEcommerceEvent(SelectDealAmountFragment.this.item, enteredQuantity, SelectDealAmountFragment.this.priceWithDiscount);
                    quantity = enteredQuantity;
                }
                // Reached even when the quantity is zero, so an empty field still calls addItem
                // with 0.
                SelectDealAmountFragment.this.truckDriver.addItem(SelectDealAmountFragment.this.getRealmHelper(), SelectDealAmountFragment.this.getRealm(), SelectDealAmountFragment.this.item, quantity);
                RequestHelper.of(OrderItemActions.class).instance.dealSelected();
            }
        });
        this.fragmentUtility.showKeyboard(getLayout().quantityInput);
    }

    public void setPriceWithDiscount(double priceWithDiscount) {
        this.priceWithDiscount = priceWithDiscount;
    }

    public void seteCommBuilder(EcommerceTracker ecommerceTracker) {
        this.eCommBuilder = ecommerceTracker;
    }
}
