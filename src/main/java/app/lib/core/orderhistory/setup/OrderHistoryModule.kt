package app.lib.core.orderhistory.setup

import androidx.fragment.app.Fragment
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.ui.ordercancellation.CancellationFinishFragment
import com.dranero.android.orderhistory.ui.ordercancellation.CancellationReasonFragment
import com.dranero.android.orderhistory.ui.orderdetails.OrderDetailsFragment
import com.dranero.android.orderhistory.ui.orderlist.OrderListFragment

/**
 * The order history's entry points for the app: its configuration and its screens (the order list,
 * an order's details, cancelling it and the cancelled order), each taking the "order" argument
 * but the list.
 */
object OrderHistoryModule {

    @JvmStatic
    fun builder(): OrderHistoryBuilder = OrderHistoryBuilder(FeatureFlags.instance)

    @JvmStatic
    fun createFragment(): Fragment = OrderListFragment()

    @JvmStatic
    fun newOrderDetailsFragment(): Fragment = OrderDetailsFragment()

    @JvmStatic
    fun newCancellationReasonFragment(): Fragment = CancellationReasonFragment()

    @JvmStatic
    fun newCancellationFinishFragment(): Fragment = CancellationFinishFragment()
}
