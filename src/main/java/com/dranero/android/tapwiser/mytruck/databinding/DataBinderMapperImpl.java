/*
 * Maps a layout resource id to its binding class for these screens. DataBindingUtil asks each
 * registered mapper in turn and takes the first non-null binding. This mapper therefore returns
 * null for any layout it does not know, which lets the other mappers answer. It only binds
 * single-root views. The view-array, tag and BR-name lookups all report that this mapper has
 * nothing to offer.
 */
package com.dranero.android.tapwiser.mytruck.databinding;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * The truck, ordering and settings screens' binding mapper: DataBindingUtil reaches it through the
 * app's mapper, which names this package as a feature, and gets the written binding of each of
 * these layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds a new binding of the given root view for the matching layout. The component is passed
     * through unchanged to the binding's constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // R layout ids are distinct int constants, so the order of the branches does not matter,
        // and a plain == comparison picks the branch. A layout added to this package needs its own
        // branch here, or DataBindingUtil will not get a binding for it from this mapper.
        if (layoutId == R.layout.calendar_day_layout) {
            return new app.ui.ids.shared.databinding.CalendarDayBinding(component, view);
        } else if (layoutId == R.layout.estimate_keg_pricing_layout) {
            // The keg and the plain pricing estimate are separate layouts with separate binding
            // classes, and the two branches must not be swapped.
            return new generated.app.ui.ids.databinding.KegPricingLayoutBinding(component, view);
        } else if (layoutId == R.layout.estimate_pricing_layout) {
            return new generated.app.ui.ids.databinding.PricingLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_delivery_time_selection) {
            return new app.ui.ids.shared.databinding.DeliveryTimeSelectionBinding(component, view);
        } else if (layoutId == R.layout.fragment_dialog_manage_notifications) {
            return new app.ui.ids.core.databinding.ManageNotificationsLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_dialog_select_deal) {
            return new shared.app.base.ui.databinding.FragmentDialogSelectDealBinding(component, view);
        } else if (layoutId == R.layout.fragment_estimated_profit_layout) {
            return new generated.app.base.ui.databinding.EstimateProfitBinding(component, view);
        } else if (layoutId == R.layout.fragment_free_goods_selection) {
            return new app.ui.ids.core.databinding.FragmentFreeGoodsSelectionBinding(component, view);
        } else if (layoutId == R.layout.fragment_mytruck_layout) {
            return new bees.android.core.ui.databinding.MyTruckBinding(component, view);
        } else if (layoutId == R.layout.fragment_order_confirmation) {
            // The binding classes live in several packages, so each branch names its class fully
            // qualified.
            return new databinding.FragmentOrderConfirmationBinding(component, view);
        } else if (layoutId == R.layout.fragment_order_error) {
            return new databinding.FragmentOrderErrorBinding(component, view);
        } else if (layoutId == R.layout.fragment_order_summary) {
            return new generated.app.base.ui.databinding.OrderSummaryBinding(component, view);
        } else if (layoutId == R.layout.fragment_settings_layout) {
            return new app.ui.ids.core.databinding.SettingsLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_unavailable_items) {
            return new shared.app.base.ui.databinding.FragmentUnavailableItemsBinding(component, view);
        } else if (layoutId == R.layout.free_good_selection_footer) {
            return new app.ui.ids.core.databinding.FreeGoodSelectionFooterBinding(component, view);
        } else if (layoutId == R.layout.free_good_selection_header) {
            return new app.ui.ids.core.databinding.FreeGoodSelectionHeaderBinding(component, view);
        } else if (layoutId == R.layout.free_good_selection_item) {
            return new app.ui.ids.core.databinding.FreeGoodSelectionItemBinding(component, view);
        } else if (layoutId == R.layout.new_payment_method_fragment) {
            return new shared.app.base.ui.databinding.NewPaymentMethodFragmentBinding(component, view);
        } else if (layoutId == R.layout.order_delivery_updates_layout) {
            return new databinding.DeliveryWindowBinding(component, view);
        } else if (layoutId == R.layout.payment_method_option_item) {
            return new lib.core.base.common.databinding.ItemPaymentMethodBinding(component, view);
        } else if (layoutId == R.layout.price_confirmation_error) {
            return new app.ui.ids.shared.databinding.PriceConfirmationErrorBinding(component, view);
        } else if (layoutId == R.layout.truck_content_layout) {
            // Like the other truck layouts, the truck's content, empties, empty view, pricing
            // warning and unavailable banner each map to their own binding.
            return new bees.android.core.ui.databinding.MyTruckContentBinding(component, view);
        } else if (layoutId == R.layout.truck_empties_layout) {
            return new bees.android.core.ui.databinding.EmptiesBinding(component, view);
        } else if (layoutId == R.layout.truck_empty_view) {
            return new bees.android.core.ui.databinding.TruckEmptyViewBinding(component, view);
        } else if (layoutId == R.layout.truck_item_row) {
            return new shared.android.deals.ui.databinding.TruckItemRowBinding(component, view);
        } else if (layoutId == R.layout.truck_pricing_warning) {
            return new bees.android.core.ui.databinding.TruckPricingWarningBinding(component, view);
        } else if (layoutId == R.layout.truck_unavailable_banner) {
            return new bees.android.core.ui.databinding.TruckUnavailableBannerBinding(component, view);
        } else if (layoutId == R.layout.truck_view_layout) {
            return new gen.app.base.ui.databinding.TruckViewLayoutBinding(component, view);
        } else if (layoutId == R.layout.unavailable_item) {
            return new gen.app.base.ui.databinding.UnavailableItemBinding(component, view);
        }
        // Reached for any layout not listed above; null tells the caller to try the other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This mapper binds no layout from an array of root views, so each such request falls
        // through to the other mappers.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // DataBindingUtil uses this to turn a view's layout tag into a layout id. A 0 means this
        // mapper recognises no tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // This mapper has no BR field names, so every id lookup yields null.
        return null;
    }
}
