package app.lib.core.orderhistory.setup

import androidx.fragment.app.Fragment
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.ui.orderlist.OrderListFragment

/**
 * The order history's entry points for the app: its configuration and its order list screen.
 */
object OrderHistoryModule {

    @JvmStatic
    fun builder(): OrderHistoryBuilder = OrderHistoryBuilder(FeatureFlags.instance)

    @JvmStatic
    fun createFragment(): Fragment = OrderListFragment()
}
