package com.dranero.android.truck

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentDialog
import app.resources.drawable.IdResources
import com.dranero.android.cart.ui.cart.CartFragment
import com.dranero.android.checkout.fragment.OrderSubmitSuccessFragment
import com.dranero.android.ratings.Backend
import com.dranero.android.sdk.customviews.CustomViewIds
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.truck.fragment.TruckRouterFragment
import com.dranero.android.truck.core.di.TruckKoin
import com.dranero.android.cart.core.di.CartKoinHolder
import com.dranero.android.checkout.core.CheckoutKoinHolder
import com.dranero.android.dataprovider.core.DependencyInjectionModules as DataProviderModules
import org.koin.core.instance.SingleInstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Drops the instances that the truck, cart, checkout and data-provider modules made for an earlier
 * test class of this process (each keeps its sources once made, as for a device's one process), so
 * that they are made again from the configuration this test gives them.
 */
internal fun freshModules() {
    listOf({ TruckKoin.truckKoinApplication }, { CartKoinHolder.cartKoinApplication },
        { CheckoutKoinHolder.checkoutKoinApplication }, { DataProviderModules.dataProviderKoinApplication })
        .mapNotNull { runCatching(it).getOrNull() }
        .forEach { app ->
            // The root scope's instances (Koin keeps them behind its internal API)
            fun Any.call(getter: String): Any = javaClass.getMethod(getter).invoke(this)
            val instances = app.koin.call("getScopeRegistry").call("getRootScope").call("getInstanceRegistry").call("getInstances") as Map<*, *>
            instances.values.forEach { (it as? SingleInstanceFactory<*>)?.drop() }
        }
}

/**
 * The standalone cart and checkout as the app opens them: the backend replacement's remote config
 * lists the signed-in account (0010000102) for the truck module, so the app's truck entry builds
 * it through TruckLauncher.
 */
@RunWith(RobolectricTestRunner::class)
class TruckFromTheAppTest : AppTestSetup() {

    /** Five boxes of the first beer (above the account's minimum order) in the truck, through its catalog row. */
    private fun fillTruck(main: MainActivity): String {
        val beers = DefaultItemsFragment.newInstance("cat-beer")
        FragmentDialog(beers).withActivity(main).show()
        waitFor { beers.view != null }
        val list = beers.requireView().findViewById<RecyclerView>(R.id.product_list)
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val editor = row.findViewById<QuantityEditor>(R.id.productQuantityEditor)
        // The editor applies each press after a moment
        for (boxes in 1..5) {
            row.findViewById<View>(CustomViewIds.plusIcon).performClick()
            waitFor { editor.getQuantity() == boxes }
        }
        val update = row.findViewById<View>(R.id.productQuantityUpdate)
        waitFor { update.isEnabled }
        update.performClick()
        val sku = (list.adapter as ProductOrdering).getItem(0).itemID
        waitFor { DataSession().where(OrderItem::class.java).equalTo("itemID", sku).findFirst()?.itemCount == 5f }
        return sku
    }

    /** The screen the truck module's navigation shows. */
    private fun screen(router: Fragment): Fragment? =
        router.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** The button [id] once the screen enables it. */
    private fun enabled(main: MainActivity, id: Int): Button {
        var button: Button? = null
        waitFor {
            listOf(com.dranero.android.cart.R.id.cartRecyclerView, com.dranero.android.checkout.R.id.checkoutList)
                .forEach { main.findViewById<RecyclerView>(it)?.layout(0, 0, 1080, 6000) }
            button = main.findViewById<Button>(id)?.takeIf { it.isEnabled }
            button != null
        }
        assertNotNull("button ${main.resources.getResourceEntryName(id)} enabled", button)
        return button!!
    }

    @Test
    fun theTruckEntryOpensTheCartModuleAndItsCheckoutPlacesTheOrder() {
        val main = mainScreen()
        freshModules()
        val sku = fillTruck(main)
        main.goToCart("test")
        val router = shown<TruckRouterFragment>(main)
        waitFor { screen(router) is CartFragment }
        enabled(main, com.dranero.android.cart.R.id.checkoutButton).performClick()
        enabled(main, IdResources.submitOrderButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(router) is OrderSubmitSuccessFragment }

        val orderId = main.findViewById<TextView>(com.dranero.android.checkout.R.id.orderNumber).text.toString()
        val order = Backend.getArray(server, "/orders?accountId=0010000102").map { it.asJsonObject }
            .first { it.get("orderID").asString == orderId }
        val lines = order.getAsJsonObject("pricing").getAsJsonArray("orderItems").map { it.asJsonObject }
        assertEquals(listOf(sku to 5), lines.map { it.get("itemID").asString to it.get("itemCount").asInt })
    }
}
