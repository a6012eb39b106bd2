/*
 * Shows the account's order history as a paged list of calendar and order rows. An
 * OrderListDataSourceFactory, built with the order history service and OrderMapper, feeds
 * LivePagedListBuilder. Its pages are submitted to OrderListAdapter. The factory also reports
 * network state, and a failure shows the message view. When the first load returns no rows, the
 * boundary callback shows the empty view, whose button posts ShopNowEvent. Subscriptions are
 * cleared with the view and disposed with the fragment.
 */
package com.dranero.android.orderhistory.ui.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.datasource.api.NetworkState
import com.dranero.android.orderhistory.event.OrderSelectedEvent
import com.dranero.android.orderhistory.event.ShopNowEvent
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.models.orderlist.OrderListCalendar
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.network.OrderHistoryService
import com.dranero.android.orderhistory.network.ServiceProvider
import com.dranero.android.orderhistory.ui.ordercancellation.OrderCancellationCell
import com.dranero.android.tapwiser.beesEcuador.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import orderhistory.mapper.OrderMapper
import orderhistory.paging.OrderListDataSourceFactory
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

/**
 * The account's orders, newest first, a page at a time; a tap opens an order through the app's
 * order click listener, and open orders offer to cancel.
 */
class OrderListFragment : Fragment() {

    /**
     * Also handed to the data source factory, so anything added to it is cleared with the view and
     * disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val factory = OrderListDataSourceFactory(
            ServiceProvider.createService(OrderHistoryService::class.java), OrderMapper(), disposables, null
        )
        val adapter = OrderListAdapter()
        val list = view.findViewById<RecyclerView>(R.id.orderHistoryList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val message = view.findViewById<TextView>(R.id.orderHistoryMessage)
        // The message shows only while the latest state is Failed; any other state hides it.
        disposables.add(factory.networkStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            message.visibility = if (state is NetworkState.Failed) View.VISIBLE else View.GONE
        })
        // An account without orders is offered the catalogue instead (My Account opens it on ShopNowEvent).
        val empty = view.findViewById<View>(R.id.order_history_no_recent_order_empty)
        view.findViewById<View>(R.id.order_history_no_recent_order_btn_browse_to_shop).setOnClickListener { EventBus.getDefault().post(ShopNowEvent()) }
        // Pages hold PAGE_SIZE (10) rows. onZeroItemsLoaded runs when the initial load returns
        // nothing. The paged list is observed with the view's lifecycle owner, so updates stop
        // once the view is destroyed.
        LivePagedListBuilder(factory, PAGE_SIZE).setBoundaryCallback(object : PagedList.BoundaryCallback<OrderListCell>() {
            override fun onZeroItemsLoaded() { empty.visibility = View.VISIBLE }
        }).build().observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the composite usable for the next
        // view this fragment creates.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // dispose ends the composite for good; anything added after this point is disposed at
        // once.
        disposables.dispose()
        super.onDestroy()
    }

    private class OrderListAdapter : PagedListAdapter<OrderListCell, RecyclerView.ViewHolder>(DIFF) {

        /**
         * Calendar cells get the calendar type; every other cell, including a null placeholder, is
         * treated as an order.
         */
        override fun getItemViewType(position: Int) = if (getItem(position) is OrderListCalendar) CALENDAR else ORDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == CALENDAR) R.layout.order_list_calendar else R.layout.order_list_item
            // A bare holder is enough, because binding looks up the views in itemView each time.
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // A null item, as a paged-list placeholder, matches neither branch, and the row keeps
            // whatever it showed before.
            when (val cell = getItem(position)) {
                is OrderListCalendar -> (view as TextView).text = view.resources.getQuantityString(
                    R.plurals.order_history_recent_orders, cell.recentOrderList.size, cell.recentOrderList.size
                )
                is Order -> {
                    val flags = FeatureFlags.instance
                    view.findViewById<TextView>(R.id.orderHistoryOrderNumber).text =
                        view.context.getString(R.string.order_history_order_number, cell.orderNumber)
                    view.findViewById<TextView>(R.id.orderHistoryOrderStatus).text = cell.status.name
                    view.findViewById<TextView>(R.id.orderHistoryOrderTotal).text = flags.formatCurrency(cell.total)
                    // A new SimpleDateFormat is built on each bind, using the flags' format (or
                    // yyyy-MM-dd) and the flags' locale; a null delivery date leaves the text
                    // null.
                    view.findViewById<TextView>(R.id.orderHistoryOrderDate).text = cell.deliveryDate?.let {
                        SimpleDateFormat(flags.dateFormats?.dateFormat ?: "yyyy-MM-dd", flags.locale()).format(it)
                    }
                    // Posts the selection event, then calls the order click listener if one is
                    // set.
                    view.setOnClickListener {
                        EventBus.getDefault().post(OrderSelectedEvent())
                        flags.orderClickListener?.invoke(cell)
                    }
                    // Binds the cancel link for this row, with Order History as the location.
                    OrderCancellationCell.bind(view, cell, "Order History")
                }
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val CALENDAR = 0
        private const val ORDER = 1

        /**
         * Two cells are the same item when they are the same object, or when both are orders with
         * equal order numbers; a calendar cell matches only itself. Contents are compared the same
         * way, so an order with a matching number counts as unchanged and is not rebound.
         */
        private val DIFF = object : DiffUtil.ItemCallback<OrderListCell>() {
            override fun areItemsTheSame(oldItem: OrderListCell, newItem: OrderListCell) =
                oldItem === newItem || (oldItem is Order && newItem is Order && oldItem.orderNumber == newItem.orderNumber)

            override fun areContentsTheSame(oldItem: OrderListCell, newItem: OrderListCell) = areItemsTheSame(oldItem, newItem)
        }
    }
}
