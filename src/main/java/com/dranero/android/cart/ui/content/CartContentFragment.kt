/*
 * Fills one list with three groups, in the order they are added: the order's products, its
 * checkout messages and its summary. It listens to the same CartViewModel state as the cart screen
 * and rebuilds all three groups on ShowLocalOrderItems with the loading flag on, and again on
 * SuccessApi with it off; other states leave the list as it is. Rows report taps, quantity edits
 * and focus through itemListener, which forwards each to the view model.
 */
package com.dranero.android.cart.ui.content

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cart.ui.adapter.CartOrderSummaryGroup
import cart.ui.adapter.CartProductItem
import cart.ui.adapter.CheckoutMessageItem
import com.dranero.android.cart.R
import com.dranero.android.cart.adapter.group.Group
import com.dranero.android.cart.adapter.group.GroupItem
import com.dranero.android.cart.core.di.CartKoinComponent
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.CartViewModel
import com.dranero.android.cart.viewmodel.CartViewState

/**
 * The cart's lines, its checkout messages and its order summary; quantity changes and removals go
 * to the shared CartViewModel. Lines show shimmering prices until the cart is priced.
 */
class CartContentFragment : Fragment(R.layout.fragment_cart_content), CartKoinComponent {

    /**
     * What each CartProductItem reports back; the one implementation, itemListener, turns each
     * call into a view-model action.
     */
    internal interface CartContentItemListener {
        fun onItemClicked(item: CartProductItem, clickOrigin: String)
        fun onQuantityUpdated(item: CartProductItem, previousQuantity: Int)
        fun onQuantityFieldFocused()
    }

    private val viewModel by lazy { CartContentFragmentSharedViewModelLambda(this, null, null)() as CartViewModel }
    private val cartAdapter = CartContentFragmentCartAdapter()
    private val orderItemSection = CartContentFragmentCartOrderItemSection()
    private val checkoutMessageSection = CartContentFragmentCheckoutMessageItemSection()
    private val orderSummarySection = CartContentFragmentCartOrderSummarySection()

    private val itemListener = object : CartContentItemListener {
        override fun onItemClicked(item: CartProductItem, clickOrigin: String) {
            // A click on a product row is handled as its removal, with the origin passed on.
            viewModel.removeItem(item.productItem, clickOrigin)
        }

        override fun onQuantityUpdated(item: CartProductItem, previousQuantity: Int) {
            viewModel.updateQuantity(item.productItem, previousQuantity)
        }

        override fun onQuantityFieldFocused() {
            // Focusing a quantity field cancels any pending quantity update in the view model.
            viewModel.cancelQuantityUpdate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.cartRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartAdapter
        }
        cartAdapter.addGroup(orderItemSection)
        cartAdapter.addGroup(checkoutMessageSection)
        cartAdapter.addGroup(orderSummarySection)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CartViewState.ShowLocalOrderItems -> show(state.order, loading = true)
                is CartViewState.SuccessApi -> show(state.order, loading = false)
                else -> Unit
            }
        }
    }

    private fun show(order: OrderInfo, loading: Boolean) {
        // Only the last product gets true as its third argument: with three products, indices 0, 1
        // and 2, only index 2 matches lastIndex.
        orderItemSection.replaceItems(order.products.mapIndexed { index, product ->
            CartProductItem(product, itemListener, index == order.products.lastIndex)
        }, loading)
        checkoutMessageSection.replaceItems(order.sortedCheckoutMessages.map { CheckoutMessageItem(it) }, loading)
        // With no order summary the group is emptied and left with no rows.
        orderSummarySection.replaceItems(listOfNotNull(order.orderSummary?.let { CartOrderSummaryGroup(it) }), loading)
    }

    private fun Group.replaceItems(items: List<GroupItem>, loading: Boolean) {
        // The snapshot from toList lets items be removed without walking the list that is
        // changing.
        getItems().toList().forEach { removeItem(it) }
        // setSelected carries the loading flag to each row before it is added.
        items.forEach { it.setSelected(loading) }
        addItems(*items.toTypedArray())
    }
}
