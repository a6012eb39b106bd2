/*
 * Binds the legacy product row's name, packaging, price and quantity editor, each found by ID once
 * at construction; DataBinderMapperImpl creates it for package_add_cell_layout.
 */
package com.dranero.android.tapwiser.browse.databinding;

import android.view.View;
import android.widget.TextView;

import com.dranero.android.sdk.customviews.QuantityEditor;
import com.dranero.android.tapwiser.beesEcuador.R;

/** Binding of package_add_cell_layout: the legacy product row. */
public class PackageAddCellLayoutBinding extends CatalogBinding {

    public final TextView name;
    public final TextView packaging;
    public final TextView price;
    public final QuantityEditor quantityEditor;

    public PackageAddCellLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        name = root.findViewById(R.id.package_name);
        // Field names differ from the view IDs: packaging reads package_description and
        // quantityEditor reads package_quantity.
        packaging = root.findViewById(R.id.package_description);
        price = root.findViewById(R.id.package_price);
        quantityEditor = root.findViewById(R.id.package_quantity);
    }
}
