/*
 * Maps My Account's layout resource IDs to their generated binding classes. getDataBinder compares
 * the layout ID against each known layout in turn and builds that binding on the given root view.
 * The other lookups give nothing from this mapper.
 */
package com.dranero.android.tapwiser.myAccount.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.tapwiser.beesEcuador.R;

import app.lib.core.base.databinding.FragmentMyAccountBinding;
import app.main.ui.layout.databinding.InstantPaymentWrapperBinding;
import app.main.ui.layout.databinding.InvoiceDetailWrapperBinding;
import app.main.ui.layout.databinding.PaymentMethodBinding;
import app.main.ui.layout.databinding.PixScreenWrapperBinding;
import shared.app.core.common.databinding.ContactSalesRepLayoutBinding;
import shared.app.core.common.databinding.RepresentativeLayoutBinding;

/**
 * My Account's binding mapper: DataBindingUtil reaches it through the app's mapper, which names
 * this package as a feature, and gets the written binding of each of these layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch wraps the passed root view in the binding class for that one layout.
        if (layoutId == R.layout.fragment_my_account) {
            return new FragmentMyAccountBinding(component, view);
        } else if (layoutId == R.layout.contact_sales_rep_layout) {
            return new ContactSalesRepLayoutBinding(component, view);
        } else if (layoutId == R.layout.representative_layout) {
            return new RepresentativeLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_account_invoice_detail_wrapper_layout) {
            return new InvoiceDetailWrapperBinding(component, view);
        } else if (layoutId == R.layout.fragment_account_pix_screen_wrapper_layout) {
            return new PixScreenWrapperBinding(component, view);
        } else if (layoutId == R.layout.fragment_account_instant_payment_wrapper_layout) {
            return new InstantPaymentWrapperBinding(component, view);
        } else if (layoutId == R.layout.fragment_invoice_payment_method) {
            return new PaymentMethodBinding(component, view);
        }
        // Null tells the caller this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views have no binding here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Layout tags are not resolved by this mapper; 0 is returned for any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding-resource names are provided.
        return null;
    }
}
