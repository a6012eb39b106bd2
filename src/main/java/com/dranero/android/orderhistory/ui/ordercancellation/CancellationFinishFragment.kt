/*
 * Shows the title naming the cancelled order's number and lets the customer put that order's lines
 * back in the truck or go back to the orders. The Order arrives serialized in the arguments under
 * ORDER. onViewCreated builds an OrderDetailsPresenter, subscribes to its products stream, and
 * only then asks it to load products from a view entity built from the order. The reorder button
 * stays disabled until that stream delivers a non-empty list. The subscription and the presenter
 * are released in onDestroyView.
 */
package com.dranero.android.orderhistory.ui.ordercancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.OrderDetailsPresenter
import com.dranero.android.tapwiser.beesEcuador.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The order (the "order" argument) is cancelled: its lines can be put in the truck again through the
 * app's reorder listener, or the customer goes back to the orders through the cancellation listener.
 */
class CancellationFinishFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var presenter: OrderDetailsPresenter
    /**
     * Holds the latest products emission for the reorder click to read; it is empty until the
     * presenter emits.
     */
    private var products: List<Product> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_history_cancellation_finish, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments or without an Order under ORDER.
        val order = requireArguments().getSerializable(ORDER) as Order
        val flags = FeatureFlags.instance
        presenter = OrderDetailsPresenter.create(flags)
        view.findViewById<TextView>(R.id.orderCancellationFinishTitle).text =
            getString(R.string.order_history_cancellation_finished, order.orderNumber)
        val reorder = view.findViewById<Button>(R.id.orderCancellationReorder)
        // Disabled until the subscription below sees a non-empty list, so a click cannot hand over
        // a list that is empty or not yet loaded.
        reorder.isEnabled = false
        // This subscription is made before loadProducts runs at the end, because a PublishSubject
        // does not replay and an earlier emission would be lost.
        disposables.add(presenter.getProductsSubject().observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            products = list
            reorder.isEnabled = list.isNotEmpty()
        })
        reorder.setOnClickListener {
            // The empties quantity falls back to 0 when the order has no empties; nothing happens
            // if the app set no reorder listener.
            flags.reorderListener()?.onReorder(products, order.empties?.quantity ?: 0)
        }
        view.findViewById<Button>(R.id.orderCancellationGoToOrders).setOnClickListener {
            flags.cancellationListener()?.onGoToOrderClicked(order)
        }
        // Loading starts last, once the subscription exists; the date format comes from the flags,
        // or yyyy-MM-dd when they have none.
        presenter.loadProducts(presenter.toViewEntity(order, flags.dateFormats?.dateFormat ?: DEFAULT_DATE_FORMAT))
    }

    override fun onDestroyView() {
        // The subscriptions are cleared before the presenter is disposed, so no emission reaches
        // views that are being torn down.
        disposables.clear()
        presenter.dispose()
        super.onDestroyView()
    }

    companion object {
        const val ORDER = "order"
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
    }
}
