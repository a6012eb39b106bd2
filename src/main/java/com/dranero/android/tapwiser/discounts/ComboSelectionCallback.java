package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.model.Combo;

import core.app.base.main.databinding.ComboItemBinding;

/**
 * Called when the user picks a combo row.
 */
public interface ComboSelectionCallback {
    void onComboSelected(ComboItemBinding binding, Combo combo);
}
