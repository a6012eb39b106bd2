/*
 * Shows one button a day from the delivery windows passed in its arguments. A tap records the day
 * as pending and asks the view model to price the order for it with the configured payment method.
 * Only a Loaded pricing makes the pending day the selected one and passes the priced order to
 * navigation.setOrderInfo; an error shows its message and leaves the selected day unchanged.
 */
package com.dranero.android.checkout.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.extensions.formatTimestamp
import com.dranero.android.checkout.R
import com.dranero.android.checkout.core.CheckoutKoinComponent
import com.dranero.android.checkout.core.CheckoutNavigation
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState

/**
 * The delivery-date calendar: one button a day that the delivery windows offer; choosing a day
 * prices the order for it and hands the priced order back to the checkout.
 */
class DeliveryCalendarFragment : Fragment(R.layout.fragment_delivery_calendar), CheckoutKoinComponent {

    private val viewModel by lazy { DeliveryCalendarViewModelInjector(this, null, null)() }
    private val navigation by lazy { getKoin().get<CheckoutNavigation>() }
    /**
     * Read once from the arguments; without the bundle from createBundle, requireArguments or the
     * cast throws.
     */
    private val config by lazy { requireArguments().getSerializable(CONFIG) as DeliveryDateCalendarConfig }

    companion object {
        private const val CONFIG = "DELIVERY_DATE_CALENDAR_CONFIG"

        fun createBundle(config: DeliveryDateCalendarConfig) = bundleOf(CONFIG to config)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val windows = config.deliveryWindowsState
        // The regular and free-good days are merged, deduplicated and sorted by toSortedSet:
        // regular days 3 and 1 with free-good days 1 and 5 give buttons for 1, 3 and 5.
        val days = view.findViewById<LinearLayout>(R.id.deliveryDays)
        (windows.getRegularDays() + windows.getFreeGoodDays()).toSortedSet().forEach { day ->
            days.addView(Button(requireContext()).apply {
                text = day.formatTimestamp("yyyy-MM-dd")
                // Only the day equal to the current selected time starts highlighted.
                isSelected = day == windows.getSelectedTime()
                setOnClickListener {
                    windows.setPendingTime(day)
                    viewModel.fetchPricing(day, config.paymentMethod)
                }
            })
        }
        viewModel.state.observe(viewLifecycleOwner, DeliveryCalendarFragmentPricingStateObserver(this))
    }

    internal fun handlePricing(state: PricingSimulationState) {
        when (state) {
            is PricingSimulationState.Loaded -> {
                // The pending day becomes the selected one only now, once its pricing succeeded.
                config.deliveryWindowsState.updateSelectedTime(config.deliveryWindowsState.getPendingTime())
                navigation.setOrderInfo(state.getOrderInfo())
            }
            is PricingSimulationState.Error ->
                view?.findViewById<TextView>(R.id.deliveryCalendarMessage)?.text = state.getErrorMessage()
            else -> Unit
        }
    }
}
