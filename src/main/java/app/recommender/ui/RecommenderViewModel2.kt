/*
 * Connects beer-recommender button events to cart analytics and fills in the cart module's global
 * configuration. configureCart copies locale, user, account, pricing orchestrator and navigator
 * from the truck settings into a fresh cart settings object. The two @Subscribe handlers are
 * EventBus callbacks, so they fire only while this object is registered on a bus; each added item
 * becomes one add-to-cart tracking call.
 */
package app.recommender.ui

import androidx.lifecycle.ViewModel
import app.cart.entity.Cart
import app.order.service.OrderSimulator
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.events.BeerRecommenderEvents
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.cart.core.CartConfiguration
import com.dranero.android.cart.core.ConfigurationSettings as CartSettings
import com.dranero.android.truck.core.ConfigurationSettings
import com.dranero.android.truck.core.tracking.CartTracker
import com.dranero.android.truck.fragment.Navigator
import org.greenrobot.eventbus.Subscribe

class RecommenderViewModel2 (
    private val analytics: CartTracker,
    private val configurationSettings: ConfigurationSettings,
    private val orderPricingOrchestrator: OrderSimulator,
    private val navigator: Navigator,
) : ViewModel() {

    private fun getCurrentCart(): Cart? {
        // Null when no order provider is configured, which leaves the tracked referrer null.
        return configurationSettings.orderProvider?.summary
    }

    private fun trackRecommendation(methodType: MethodType, recommendationItem: RecommendationItem) {
        // apply runs even when the cart is null, so tracking still happens; this?.referrer absorbs
        // the null.
        getCurrentCart().apply {
            analytics.trackAddToCart(
                addMethod = methodType.name,
                basePrice = recommendationItem.price,
                inventoryCount = recommendationItem.currentQuantity,
                referrer = this?.referrer,
                redemption = recommendationItem.isRecommendation()
            )
        }
    }

    fun configureCart() {
        CartConfiguration.configure(
            CartSettings().apply {
                locale = configurationSettings.locale
                userId = configurationSettings.userId
                accountName = configurationSettings.accountName
                pricingSimulationOrchestrator = orderPricingOrchestrator
                navigation = navigator
                // orderProvider is left unchanged when the truck settings have none.
                configurationSettings.orderProvider?.let {
                    orderProvider = it
                }
            }
        )
    }

    @Subscribe
    fun onBeerRecommenderEvent(event: BeerRecommenderEvents.AddAllButtonClicked) {
        // An add-all click with three items sends three separate add-to-cart events, each using
        // the event's method type.
        event.recommendationItems.forEach {
            trackRecommendation(event.methodType, it)
        }
    }

    @Subscribe
    fun onBeerRecommenderEvent(event: BeerRecommenderEvents.AddButtonClicked) {
        trackRecommendation(event.methodType, event.recommendationItem)
    }
}
