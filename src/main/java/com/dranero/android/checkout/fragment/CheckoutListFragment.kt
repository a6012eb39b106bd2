/*
 * Builds the checkout review as one list of four groups: delivery date, order items, free goods,
 * and a summary holding payment method and submit button. Four view-model streams are observed
 * through observer objects given this fragment, and the internal handle methods react to pricing,
 * delivery-window, free-goods and submit states. Two navigation streams bring back the order
 * priced for a chosen date and the chosen payment method. Data is fetched only on a fresh start
 * with no order in the view model.
 */
package com.dranero.android.checkout.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.StringResources2
import com.dranero.android.cartcheckout.commons.adapter.Group
import com.dranero.android.checkout.R
import com.dranero.android.checkout.adapter.DeliveryDateItem
import com.dranero.android.checkout.adapter.FreeGoodsSectionItemGroup
import com.dranero.android.checkout.adapter.HeaderGroupItem
import com.dranero.android.checkout.adapter.OrderSummaryItem2
import com.dranero.android.checkout.adapter.PaymentMethodItem
import com.dranero.android.checkout.adapter.SubmitOrderItem
import com.dranero.android.checkout.adapter.orderitem.OrderItemsCellAdapter
import com.dranero.android.checkout.adapter.orderitem.OrderItemsItem
import com.dranero.android.checkout.core.CheckoutKoinComponent
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.state.FreeGoodsState
import com.dranero.android.checkout.viewmodel.state.OrderSubmitState
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState

/**
 * The checkout review: the order's lines, the delivery date (opens the calendar), the payment
 * method (opens the picker), the summary and the button that places the order after a confirmation.
 */
class CheckoutListFragment : Fragment(R.layout.fragment_checkout_list), CheckoutKoinComponent {

    internal val viewModel by lazy { CheckoutListFragmentViewModelInjector(this, null, null)() }
    private val configurationSettings by lazy { CheckoutListFragmentConfigurationInjector(this, null, null)() }
    private val navigation by lazy { CheckoutListFragmentNavigationInjector(this, null, null)() }

    private val checkoutAdapter = CheckoutAdapterProvider()
    private val deliverySection = DeliverySummarySectionProvider()
    private val orderItemsSection = OrderItemsProvider()
    private val freeGoodsSection = FreeGoodsMessageItemProvider()
    private val orderSummarySection = OrderSummaryProvider()

    /**
     * The date text stays as given until a loaded delivery-window state sets it; tapping the row
     * opens the calendar.
     */
    private val deliveryDateItem = DeliveryDateItem("", { openCalendar() })
    /**
     * Lazy because it needs the injected configuration and navigation. Its first callback starts a
     * new pricing simulation with the value it gets; the second passes its value to
     * navigation.selectPaymentMethod.
     */
    private val paymentMethodItem by lazy {
        PaymentMethodItem(configurationSettings, { viewModel.startNewPricingSimulation(it) },
            { navigation.selectPaymentMethod(it) })
    }
    private val submitOrderItem = SubmitOrderItem { confirmOrder() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.checkoutList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = checkoutAdapter
        }
        deliverySection.setHeader(HeaderGroupItem(StringResources2.checkout_date_select)).addItem(deliveryDateItem)
        orderItemsSection.setHeader(HeaderGroupItem(StringResources2.checkout_purchases))
        orderSummarySection.addItem(paymentMethodItem)
        // Groups show in the order added here.
        checkoutAdapter.addGroups(deliverySection, orderItemsSection, freeGoodsSection, orderSummarySection)

        viewModel.getOrderInfoState().observe(viewLifecycleOwner, PricingStateObserver(this))
        viewModel.getDeliveryWindowsLiveData().observe(viewLifecycleOwner, DeliveryWindowsStateObserver(this))
        viewModel.getButtonState().observe(viewLifecycleOwner, CheckoutListStateObserver(this))
        viewModel.getOrderSubmitState().observe(viewLifecycleOwner, SubmitOrderObserver(this))
        // Results of the screens opened from here: the date chosen in the calendar, the payment method
        navigation.orderInfo?.observe(viewLifecycleOwner) { chosen ->
            viewModel.setOrderInfoState(PricingSimulationState.Loaded(chosen))
            // Uses the chosen order's delivery date and its delivery-date fee, or 0.0 when the
            // interest or its fee is missing.
            viewModel.setMinimumTime(chosen.deliveryDateMillis,
                chosen.interest?.getDeliveryDateFee()?.value ?: 0.0)
        }
        navigation.selectedPaymentMethod?.observe(viewLifecycleOwner) { paymentMethodItem.selectPaymentMethod(it) }
        // Back from a screen opened here the order stays as it was, with the free goods chosen there
        if (savedInstanceState == null && viewModel.orderInfo == null) viewModel.fetchData(paymentMethodItem.selectedPaymentMethod)
    }

    private fun message(text: String) {
        view?.findViewById<TextView>(R.id.checkoutMessage)?.text = text
    }

    internal fun handlePricingState(state: PricingSimulationState?) {
        when (state) {
            is PricingSimulationState.Loaded -> {
                val orderInfo = state.getOrderInfo()
                message("")
                // Each Loaded state replaces the lines rather than adding to them, so repeated
                // pricings don't stack rows.
                orderItemsSection.removeAllItems().addItem(OrderItemsItem(orderInfo))
                // The free goods the order earns are chosen in their editor, into these same free goods
                freeGoodsSection.removeAllItems()
                // With no free goods the section stays empty; otherwise its group item's callback
                // passes this order's free goods to navigation.setCartItems, followed by their
                // cells.
                if (orderInfo.freeGoods.isNotEmpty()) {
                    freeGoodsSection.addItem(FreeGoodsSectionItemGroup { navigation.setCartItems(orderInfo.freeGoods) })
                        .addItem(OrderItemsCellAdapter().setOrderInfo(orderInfo))
                }
                // The summary is rebuilt as payment method, then the summary if present, then the
                // submit button; onViewCreated adds only the payment method, so the submit button
                // first appears with a Loaded state.
                orderSummarySection.removeAllItems().addItem(paymentMethodItem)
                orderInfo.orderSummary?.let { orderSummarySection.addItem(OrderSummaryItem2(it)) }
                orderSummarySection.addItem(submitOrderItem)
            }
            is PricingSimulationState.Error -> message(state.getErrorMessage())
            else -> Unit
        }
    }

    internal fun handleDeliveryWindowsStateObserver(state: DeliveryWindowsState?) {
        when (state) {
            is DeliveryWindowsState.Loaded -> {
                deliveryDateItem.date = state.formatSelectedTime()
                // The date is set on the item directly, which the adapter can't see, so the whole
                // list is redrawn.
                checkoutAdapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    internal fun handleCheckoutListState(freeGoodsState: FreeGoodsState?) {
        // The order can be placed once nothing is loading any more
        submitOrderItem.setSubmitEnabled(freeGoodsState is FreeGoodsState.Default)
    }

    /**
     * A placed order goes to navigation.editOrderInfo; states other than success or error change
     * nothing.
     */
    internal fun handleSubmitOrder(state: OrderSubmitState) {
        when (state) {
            is OrderSubmitState.Success -> navigation.editOrderInfo(state.getOrderInfo())
            is OrderSubmitState.Error -> message(state.getErrorMessage())
            else -> Unit
        }
    }

    private fun openCalendar() {
        // Nothing opens until the delivery windows are loaded; the calendar gets them with the
        // selected payment method and the current order.
        val windows = viewModel.getDeliveryWindowsLiveData().value as? DeliveryWindowsState.Loaded ?: return
        navigation.showDeliveryDateCalendar(
            DeliveryDateCalendarConfig(windows, paymentMethodItem.selectedPaymentMethod, viewModel.orderInfo)
        )
    }

    private fun confirmOrder() {
        val orderInfo = viewModel.orderInfo ?: return
        // The payment method is written into the order before the dialog, so it stays set even if
        // the user cancels.
        orderInfo.paymentMethod = paymentMethodItem.selectedPaymentMethod
        AlertDialog.Builder(requireContext())
            .setMessage(StringResources2.checkout_submit_order)
            .setPositiveButton(android.R.string.ok, ConfirmOrderClickListener(orderInfo, this))
            .setNegativeButton(android.R.string.cancel, CancelDialogListener)
            .show()
    }
}
