/*
 * Shows the placed order's number and expected delivery date from the OrderInfo put in its
 * arguments by createBundle; the done button calls navigation.finishCheckout.
 */
package com.dranero.android.checkout.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dranero.android.checkout.R
import com.dranero.android.checkout.core.CheckoutKoinComponent
import com.dranero.android.checkout.core.CheckoutNavigation
import com.dranero.android.checkout.entity.OrderInfo

/** The order placed: its number and expected delivery date; done finishes the checkout. */
class OrderSubmitSuccessFragment : Fragment(R.layout.fragment_order_submit_success), CheckoutKoinComponent {

    /**
     * Resolved from the checkout's own Koin on first use, which happens only on the done tap.
     */
    private val navigation by lazy { getKoin().get<CheckoutNavigation>() }

    companion object {
        private const val ORDER_INFO = "ORDER_INFO"

        fun createBundle(orderInfo: OrderInfo) = bundleOf(ORDER_INFO to orderInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set; the order must be stored under
        // ORDER_INFO.
        val orderInfo = requireArguments().getSerializable(ORDER_INFO) as OrderInfo
        view.findViewById<TextView>(R.id.orderNumber).text = orderInfo.orderId
        view.findViewById<TextView>(R.id.expectedDeliveryDate).text = orderInfo.expectedDeliveryDate
        view.findViewById<Button>(R.id.finishCheckoutButton).setOnClickListener { navigation.finishCheckout() }
    }
}
