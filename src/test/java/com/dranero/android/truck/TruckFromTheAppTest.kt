package com.dranero.android.truck

import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.IdResources
import com.dranero.android.cart.ui.cart.CartFragment
import com.dranero.android.checkout.fragment.OrderSubmitSuccessFragment
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.truck.fragment.TruckRouterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The standalone cart and checkout as the app opens them: the backend replacement's remote config
 * lists the signed-in account (0010000102) for the truck module, so the app's truck entry builds
 * it through TruckLauncher.
 */
@RunWith(RobolectricTestRunner::class)
class TruckFromTheAppTest : AppTestSetup() {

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
        val sku = fillTruck(main, 5)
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
