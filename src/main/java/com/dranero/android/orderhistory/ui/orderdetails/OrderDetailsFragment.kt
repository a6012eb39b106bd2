/*
 * Shows one order's number, status, delivery data, amounts and lines, with reorder and favourite
 * actions. onViewCreated subscribes to the presenter's order, products, favourite and
 * remove-favourite streams before it calls loadOrder. A successful order entity is drawn and then
 * passed to loadProducts, and the resulting list enables reorder. The favorite field mirrors the
 * saved state and decides whether a tap adds or removes the favourite. The presenter and all
 * subscriptions are released in onDestroyView.
 */
package com.dranero.android.orderhistory.ui.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.orderhistory.enums.LoadStatus
import com.dranero.android.orderhistory.event.OrderClickedEvent
import com.dranero.android.orderhistory.event.ReorderEvent
import com.dranero.android.orderhistory.models.OrderItem
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailViewEntity
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.ordercancellation.OrderCancellationCell
import com.dranero.android.tapwiser.beesEcuador.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * One order of the history (the "order" argument): its lines and amounts through
 * OrderDetailsPresenter, the link to cancel it while that is allowed, reordering its lines through
 * the app's reorder listener, and keeping it as a favourite through the app's favourite listener.
 */
class OrderDetailsFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var presenter: OrderDetailsPresenter
    /**
     * Holds the latest list from the products stream for the reorder click to read.
     */
    private var products: List<Product> = emptyList()
    /**
     * Whether this screen knows the order to be a favourite. It starts false and changes only when
     * an add or remove reports success.
     */
    private var favorite = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_history_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val order = requireArguments().getSerializable(ORDER) as Order
        val flags = FeatureFlags.instance
        presenter = OrderDetailsPresenter.create(flags)
        val reorder = view.findViewById<Button>(R.id.orderHistoryReorder)
        val favoriteButton = view.findViewById<Button>(R.id.orderHistoryFavorite)
        reorder.isEnabled = false
        // The favourite button is hidden when the app set no favourite listener.
        favoriteButton.visibility = if (flags.favoriteOrderListener() == null) View.GONE else View.VISIBLE

        // Entities whose loadStatus is not SUCCESS are ignored. Products load only after the full
        // entity has been shown.
        disposables.add(presenter.getOrderSubject().observeOn(AndroidSchedulers.mainThread()).subscribe { entity ->
            if (entity.loadStatus == LoadStatus.SUCCESS) {
                show(view, entity)
                presenter.loadProducts(entity)
            }
        })
        disposables.add(presenter.getProductsSubject().observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            products = list
            reorder.isEnabled = list.isNotEmpty()
        })
        // A failed add leaves favorite unchanged, so showFavorite keeps the label and shows the
        // error toast.
        disposables.add(presenter.getFavoriteSubject().observeOn(AndroidSchedulers.mainThread()).subscribe { saved ->
            if (saved) favorite = true
            showFavorite(favoriteButton, saved)
        })
        // Removal works the same way: true clears favorite, while false only shows the toast.
        disposables.add(presenter.getRemoveFavoriteSubject().observeOn(AndroidSchedulers.mainThread()).subscribe { removed ->
            if (removed) favorite = false
            showFavorite(favoriteButton, removed)
        })

        reorder.setOnClickListener {
            // The event is posted before the listener call, even when no reorder listener is set.
            EventBus.getDefault().post(ReorderEvent())
            flags.reorderListener()?.onReorder(products, order.empties?.quantity ?: 0)
        }
        // The favorite field decides between the two calls; the favourite's name is the formatted
        // order-number string.
        favoriteButton.setOnClickListener {
            if (favorite) {
                presenter.removeFavorite(order.orderNumber)
            } else {
                presenter.addFavorite(order.orderNumber, getString(R.string.order_history_order_number, order.orderNumber))
            }
        }
        // Binds the cancel link for this order, with Order Details as the segment location.
        OrderCancellationCell.bind(view, order, SEGMENT_LOCATION)
        // Loading starts only after every subscription exists, since PublishSubject streams do not
        // replay earlier emissions.
        presenter.loadOrder(order, flags.dateFormats?.dateFormat ?: DEFAULT_DATE_FORMAT)
        EventBus.getDefault().post(OrderClickedEvent(order.orderNumber))
    }

    /**
     * Fills the header and amount views from the entity's preformatted strings and rebuilds the
     * line list. Delivery information joins the non-null account name, address and centre with
     * line breaks; with only a name and a centre, for example, it shows two lines. A null
     * deliveryInformation leaves the text null. The lines are the items followed by the combos,
     * and a list that is missing is skipped. A new adapter is set on every call.
     */
    private fun show(view: View, entity: OrderDetailViewEntity) {
        view.findViewById<TextView>(R.id.orderHistoryOrderNumber).text =
            getString(R.string.order_history_order_number, entity.orderCode)
        view.findViewById<TextView>(R.id.orderHistoryOrderStatus).text = entity.status?.name
        view.findViewById<TextView>(R.id.orderHistoryOrderDate).text = entity.deliveryDateStr
        view.findViewById<TextView>(R.id.orderHistoryDeliveryInformation).text = entity.deliveryInformation
            ?.let { listOfNotNull(it.accountName, it.address, it.deliveryCenter).joinToString("\n") }
        view.findViewById<TextView>(R.id.orderHistoryOrderSubtotal).text = entity.subtotal
        view.findViewById<TextView>(R.id.orderHistoryOrderTax).text = entity.tax
        view.findViewById<TextView>(R.id.orderHistoryOrderDiscount).text = entity.discount
        view.findViewById<TextView>(R.id.orderHistoryOrderDeposit).text = entity.deposit
        view.findViewById<TextView>(R.id.orderHistoryOrderTotal).text = entity.total
        val lines = mutableListOf<OrderItem>()
        entity.items?.let { lines.addAll(it) }
        entity.combos?.let { lines.addAll(it) }
        val list = view.findViewById<RecyclerView>(R.id.orderHistoryItems)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = OrderDetailsAdapter(requireContext(), lines)
    }

    /**
     * The label follows the favorite field, not the result passed in; a false result only adds the
     * error toast.
     */
    private fun showFavorite(button: Button, succeeded: Boolean) {
        button.setText(if (favorite) R.string.order_history_remove_favorite else R.string.order_history_add_favorite)
        if (!succeeded) {
            Toast.makeText(requireContext(), R.string.order_history_favorite_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // The subscriptions are cleared before the presenter is disposed, so late emissions do not
        // touch a destroyed view.
        disposables.clear()
        presenter.dispose()
        super.onDestroyView()
    }

    companion object {
        const val ORDER = "order"
        private const val SEGMENT_LOCATION = "Order Details"
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
    }
}
