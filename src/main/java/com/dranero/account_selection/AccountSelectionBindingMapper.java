/*
 * Data-binding mapper that knows one layout. It turns a root view of item_account_selection, whose
 * tag must be layout/item_account_selection_0, into its binding, and maps that tag back to the
 * layout id. Any other layout id and any multi-view root get null, and unknown tags give 0. It
 * declares no dependent mappers and names only binding id 0, as _all.
 */
package com.dranero.account_selection;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranero.account_selection.databinding.ItemAccountSelectionBinding;

import java.util.Collections;
import java.util.List;

/** Maps this module's one bound layout, item_account_selection, to its binding. */
public class AccountSelectionBindingMapper extends DataBinderMapper {

    private static final String TAG = "layout/item_account_selection_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.item_account_selection) {
            return null;
        }
        // A matching layout id with a different or missing tag throws instead of returning null.
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for item_account_selection is invalid. Received: " + view.getTag());
        }
        return new ItemAccountSelectionBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.item_account_selection : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
