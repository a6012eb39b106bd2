/*
 * Receives the combo a user picked together with the item binding it was shown in.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.model.Combo;

import generated.app.binding.holder.combo.ComboItemBinding;

public interface ComboSelectionCallback {
    void onComboSelected(ComboItemBinding binding, Combo combo);
}
