/*
 * Shows one item's image, name, packaging, description and unit price in the item_detail layout,
 * as a dialog. getInstance packs the item ID and its context into the arguments. onCreateView
 * looks the item up by "itemID" and passes it to showItem. ProductDetailFragment also calls
 * showItem to fill its own layout.
 */
package com.dranero.android.tapwiser.productOrdering.actionSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.model.Item;

/**
 * The legacy product detail: a sheet over the product list with the item's image, name,
 * packaging, description and unit price.
 */
public class ActionSheetFragment extends DialogFragment {

    public static ActionSheetFragment getInstance(String itemId, String categoryId, String categoryName, String brandId,
                                                  boolean readOnly, boolean brandSelected, Fragment target, Bundle extras) {
        ActionSheetFragment fragment = new ActionSheetFragment();
        // The extras are copied first, so the named keys below overwrite any extra with the same
        // key; for example, an extra "readOnly" is replaced by the parameter.
        Bundle args = extras != null ? new Bundle(extras) : new Bundle();
        args.putString("itemID", itemId);
        args.putString("categoryId", categoryId);
        args.putString("categoryName", categoryName);
        args.putString("brandId", brandId);
        args.putBoolean("readOnly", readOnly);
        args.putBoolean("brandSelected", brandSelected);
        fragment.setArguments(args);
        // The target is recorded with request code 0.
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_detail, container, false);
        // A new DataSession queries by the "itemID" argument; findFirst gives null when no item
        // matches, and showItem then returns without filling the view.
        Item item = new DataSession().where(Item.class).equalTo("itemID", getArguments().getString("itemID")).findFirst();
        showItem(root, item, new TapImageLoader());
        return root;
    }

    /** Fills an item_detail view; a missing item leaves it empty. */
    public static void showItem(View root, Item item, TapImageLoader imageLoader) {
        if (item == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.item_name)).setText(item.getValidName());
        ((TextView) root.findViewById(R.id.item_packaging)).setText(item.getPackagingDescription());
        ((TextView) root.findViewById(R.id.item_description)).setText(item.getDescription());
        ((TextView) root.findViewById(R.id.item_price)).setText(String.valueOf(item.getUnitPrice()));
        ImageView image = root.findViewById(R.id.item_image);
        // The image is loaded from the item's URL with the root view's context, after the text
        // fields are set.
        imageLoader.load(root.getContext(), image, item.getImageURL());
    }
}
