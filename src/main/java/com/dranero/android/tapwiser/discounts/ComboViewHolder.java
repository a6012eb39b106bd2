/*
 * Binds one combo row of a list and wires its quantity field. It fills the title, description,
 * struck-through original price, price, image and exclusive badge. The field starts with the
 * combo's quantity in the current order. Text the user enters is parsed and passed to
 * quantityUpdater, then comboUpdater.onComboSelected is called. This happens when the field loses
 * focus, on an IME back press while focused, or on an editor action. The combos list is indexed by
 * adapter position, so it must match what the adapter shows.
 */
package com.dranero.android.tapwiser.discounts;

import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.KeyEventEditorActionListener;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;
import com.dranero.android.tapwiser.discounts.Combo.ComboNavigator;
import com.dranero.android.tapwiser.discounts.Combo.ComboWrapper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.modelhelpers.PackageHelper;
import com.dranero.android.tapwiser.util.ComboQuantityUtil;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import generated.app.binding.holder.combo.ComboItemBinding;

import java.util.List;

public class ComboViewHolder extends BaseViewHolder {
    private static final String COMBO_VIEW_HOLDER = "ComboViewHolder";
    protected List<ComboWrapper> combos;
    protected DecimalFormatter priceFormatter;
    protected ComboNavigator comboNavigator;
    protected TruckOrderHandler truckDriver;
    protected LocalDatabase orderContext;
    protected ComboSelectionCallback comboUpdater;
    protected ComboQuantityListener quantityUpdater;
    public ComboItemBinding binding;
    /**
     * Caps characters in the quantity field through a LengthFilter; for example 3 allows at most
     * 999.
     */
    private int maxQuantityLength;
    private final TapImageLoader imageLoader;
    private TextWatcher quantityWatcher;

    public ComboViewHolder(ComboItemBinding binding, List<ComboWrapper> combos, final DecimalFormatter priceFormatter,
                           TapImageLoader imageLoader, int maxQuantityLength,
                           final ComboNavigator comboNavigator, TruckOrderHandler truckDriver,
                           LocalDatabase orderContext, ComboSelectionCallback comboUpdater,
                           ComboQuantityListener quantityUpdater) {
        super(binding.getRoot());
        this.binding = binding;
        this.combos = combos;
        this.priceFormatter = priceFormatter;
        this.imageLoader = imageLoader;
        this.maxQuantityLength = maxQuantityLength;
        this.comboNavigator = comboNavigator;
        this.truckDriver = truckDriver;
        this.orderContext = orderContext;
        this.comboUpdater = comboUpdater;
        this.quantityUpdater = quantityUpdater;
    }

    /**
     * Null or empty text becomes 0, and text that fails to parse (including numbers beyond int
     * range) is logged and also becomes 0, so quantityUpdater is always called.
     */
    private void applyQuantity(Combo combo, String qtyText) {
        int quantity = 0;

        if (qtyText != null && !qtyText.isEmpty()) {
            try {
                quantity = Integer.parseInt(qtyText);
            } catch (NumberFormatException e) {
                SDKLogs.instance.errorWithTag(COMBO_VIEW_HOLDER, e.getMessage(), e);
            }
        }

        quantityUpdater.onComboChanged(combo, quantity);
    }

    @Override
    public void bind(int position) {
        // setPaintFlags replaces the view's paint flags with strike-through alone, and this runs
        // even when the list is empty.
        this.binding.originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // With an empty list nothing is bound and onComboSelected is not called.
        if (combos.size() > 0) {

            final Combo combo = combos.get(position).getCombo();

            if (combo != null) {
                this.binding.comboTitle.setText(combo.getTitle());
                this.binding.comboDescription.setText(combo.getDescription());
                this.binding.originalPrice.setText(priceFormatter.format(combo.getOriginalPrice()));
                this.binding.comboPrice.setText(priceFormatter.format(combo.getPrice()));

                imageLoader
                        .loadImage(binding.comboImage.getContext(),
                        binding.comboImage, combo.getImage(), PackageHelper.getPackageImageUrl(new Packaging()));

                binding.exclusiveBadge.setVisibility((combo.isExclusive() ? View.VISIBLE : View.GONE));

                // Filters, hint and listeners are set on every bind because a reused holder still
                // carries those from its previous row.
                binding.quantityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxQuantityLength)});
                binding.quantityInput.setHint(ResourceStrings.getString(R.string.regulars_add));

                // One listener serves the container, image and details button, and it captures the
                // combo of this bind.
                View.OnClickListener listener = view -> comboNavigator.displayComboDetail(combo.getComboId(), combo.getType());
                binding.comboContainer.setOnClickListener(listener);
                binding.comboImage.setOnClickListener(listener);
                binding.comboDetailsButton.setOnClickListener(listener);

                binding.quantityInput.removeTextChangedListener(quantityWatcher);

                binding.quantityInput.setEnabled(true);

                // Read from the order on each bind so a recycled holder shows the order's value; a
                // nonzero value is also written into combo, while zero leaves combo's qty as is
                // and clears the field so the hint shows.
                int quantity = ComboQuantityUtil.getComboQuantity(combo, truckDriver.getOrder(orderContext));

                if (quantity != 0) {
                    combo.setQty(quantity);
                    binding.quantityInput.setText(String.valueOf(quantity));
                } else {
                    binding.quantityInput.setText("");
                }

                // Applies only when focus leaves the field.
                binding.quantityInput.setOnFocusChangeListener((v, hasFocus) -> {
                    SDKLogs.instance.verboseWithTag(COMBO_VIEW_HOLDER, "onFocusChange...");
                    if (!hasFocus) {
                        applyQuantity(combo, ((EditText) v).getText().toString());
                        comboUpdater.onComboSelected(binding, combo);
                    }
                });

                // Applies only if the field still has focus when back is pressed.
                binding.quantityInput.setOnEditTextImeBackListener((ctrl, text) -> {
                    SDKLogs.instance.verboseWithTag(COMBO_VIEW_HOLDER, "onEditTextImeBack...");
                    if (ctrl.isFocused()) {
                        applyQuantity(combo, ctrl.getText().toString());
                        comboUpdater.onComboSelected(binding, combo);
                    }
                });

                // Applies and notifies on each editor action, whatever the action id.
                binding.quantityInput.setOnEditorActionListener(new KeyEventEditorActionListener() {
                    @Override
                    public boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
                        SDKLogs.instance.verboseWithTag(COMBO_VIEW_HOLDER, "onUserPressedEnter...");
                        applyQuantity(combo, v.getText().toString());
                        comboUpdater.onComboSelected(binding, combo);
                        return false;
                    }
                });
            }

            // Called on every bind of a non-empty list, even when combo is null, so the callback
            // must accept a null combo.
            comboUpdater.onComboSelected(binding, combo);
        }
    }
}
