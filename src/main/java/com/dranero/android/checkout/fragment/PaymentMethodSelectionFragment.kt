/*
 * Lets the user pick one of the configured payment methods and saves it as the default.
 * createArguments puts an optional starting method into a Bundle, and onViewCreated reads it back,
 * falls back to the configured default and keeps the result in paymentMethodUpdate.
 * PaymentMethodSelectorAdapter lists configurationSettings.paymentMethods with that method
 * preselected, and its callback overwrites paymentMethodUpdate on each pick. The confirm button
 * passes the current value to navigation.setDefaultPaymentMethod.
 */
package com.dranero.android.checkout.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.DrawableIds
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import app.resources.drawable.StringResources2 as StringResources
import app.ui.extensions.setNavigationUpDefaults
import com.dranero.android.checkout.adapter.paymentmethod.PaymentMethodSelectorAdapter
import com.dranero.android.checkout.core.CheckoutKoinComponent
import com.dranero.android.checkout.core.CheckoutNavigation
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.sdk.commons.extensions.ContextExtensions
import com.google.android.material.appbar.MaterialToolbar
import org.koin.android.ext.android.inject

class PaymentMethodSelectionFragment : Fragment(LayoutResources.payment_method_select_fragment),
    CheckoutKoinComponent {

    private val navigation: CheckoutNavigation by inject()
    private val configurationSettings: ConfigurationSettings by inject()

    /**
     * Set in onViewCreated before the button's listener exists, so a tap always sees a value;
     * reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodUpdate: PaymentMethod

    companion object {
        private const val SELECTION = "SELECTION"

        /**
         * A null method is stored as a null entry, which later falls through to the configured
         * default.
         */
        fun createArguments(method: PaymentMethod?) = bundleOf(Pair(SELECTION, method))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(IdResources.checkoutToolbar)?.title =
                getString(StringResources.checkout_payment_method)
        activity?.setNavigationUpDefaults(
            view.findViewById(IdResources.checkoutToolbar),
            context?.let { ContextExtensions.getDrawableCompat(it, DrawableIds.back) })

        // The as? cast turns a missing, null or non-PaymentMethod value into null, so the default
        // is used in each of those cases.
        val selection =
            arguments?.getSerializable(SELECTION) as? PaymentMethod ?: configurationSettings.getDefaultPaymentMethod()
        paymentMethodUpdate = selection

        requireView().findViewById<RecyclerView>(IdResources.protoPaymentMethodSelector).apply {
            val selector = PaymentMethodSelectorAdapter(configurationSettings.paymentMethods.toTypedArray(), {
                // A null pick from the adapter resets the value to the configured default instead
                // of keeping the last choice.
                paymentMethodUpdate = it ?: configurationSettings.getDefaultPaymentMethod()
            }).apply {
                // Marks the starting method in the list so the list agrees with
                // paymentMethodUpdate.
                selectPaymentMethod(selection)
            }
            adapter = selector
        }

        // Tapping before any pick reaches the adapter callback saves the preselected method, because
        // paymentMethodUpdate starts out as that selection.
        requireView().findViewById<AppCompatButton>(IdResources.selectPaymentMethod)
            .setOnClickListener { navigation.setDefaultPaymentMethod(paymentMethodUpdate) }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
