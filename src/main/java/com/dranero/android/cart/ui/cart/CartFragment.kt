/*
 * Drives the cart screen from the shared CartViewModel's state. On creation it observes the state,
 * reports the screen view and loads the cart's items; each state then updates the checkout button
 * and message, asks the view model for the next step or navigates away. The order kept from the
 * last successful pricing is what the checkout button shows.
 */
package com.dranero.android.cart.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.cart.R
import com.dranero.android.cart.core.di.CartKoinComponent
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.ui.content.CartContentFragment
import com.dranero.android.cart.viewmodel.CartViewModel
import com.dranero.android.cart.viewmodel.CartViewState

/**
 * The cart screen: its lines and summary (CartContentFragment), the cart's message and the button
 * that goes on to checkout. Resolves from the cart's own Koin.
 */
class CartFragment : Fragment(R.layout.fragment_cart), CartKoinComponent {

    private val viewModel by lazy { CartFragmentSharedViewModelLambda(this, null, null)() as CartViewModel }
    private val navigation by lazy { CartFragmentInjectLambda(this, null, null)() }
    /**
     * Null until the first SuccessApi state; a checkout tap before then is tracked but shows
     * nothing.
     */
    private var order: OrderInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores CartContentFragment itself, and
        // replacing it again would build a new one; commitNow adds it synchronously.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.cartContent, CartContentFragment()).commitNow()
        }
        view.findViewById<Button>(R.id.checkoutButton).setOnClickListener {
            viewModel.trackCheckout()
            order?.let { viewModel.showOrder(it) }
        }
        viewModel.state.observe(viewLifecycleOwner) { render(view, it) }
        viewModel.trackCartScreen()
        viewModel.getAllOrderItems()
    }

    private fun render(view: View, state: CartViewState) {
        val message = view.findViewById<TextView>(R.id.cartMessage)
        val checkout = view.findViewById<Button>(R.id.checkoutButton)
        when (state) {
            // Nothing left in the cart
            is CartViewState.Idle -> navigation.close()
            // A line was changed or removed: the cart is priced again
            is CartViewState.Loading -> {
                checkout.isEnabled = false
                // Rendering a Loading state is what starts the repricing; only a SuccessApi state
                // enables the checkout again.
                viewModel.updateOrderPricing()
            }
            is CartViewState.ShowLocalOrderItems -> checkout.isEnabled = false
            is CartViewState.SuccessApi -> {
                order = state.order
                message.text = ""
                checkout.isEnabled = true
                // Every successful pricing also asks for the minimum-order state, whose message
                // then fills the text just cleared.
                viewModel.showMinimumOrder(state.order.minimumOrderInfo)
            }
            is CartViewState.ShowMinimumOrder -> message.text = state.minimumOrderInfo.minimumOrderMessage
            is CartViewState.ProceedToCheckout -> if (state.proceed) navigation.openCart()
            is CartViewState.Error -> message.text = state.errorMessage
        }
    }
}
