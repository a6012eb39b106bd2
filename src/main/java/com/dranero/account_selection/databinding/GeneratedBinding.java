/*
 * Gives the item_account_selection binding a typed field for its name text view, which subclasses
 * pass in through the constructor.
 */
package com.dranero.account_selection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_account_selection that its binding exposes: the account's name. */
public abstract class GeneratedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView name;

    protected GeneratedBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppCompatTextView name) {
        super(bindingComponent, root, localFieldCount);
        // The field is final, so the view is fixed for the binding's lifetime.
        this.name = name;
    }
}
