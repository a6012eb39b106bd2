/*
 * Checks that the cross-sell recommendation the view model publishes matches the first one the
 * backend stub serves. Each test starts a fresh BackendServer and replaces the running Koin with
 * only the recommender module. Teardown undoes this in reverse order. The shared Configuration
 * must be filled before the view model is created, since it carries the URL, parameters and auth
 * interceptor the repository uses.
 */
package com.dranero.android.beerrecommender

import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.di.getRecommenderKoinModule
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import com.dranero.android.ratings.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The cross-sell recommendations come from the backend through the recommender's repository and view model. */
@RunWith(RobolectricTestRunner::class)
class RecommenderTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
        stopKoin() // the application (TapApplication) has started the app's Koin
        // Only the recommender module is loaded, so the factory fetched below comes from it.
        startKoin { modules(getRecommenderKoinModule()) }
    }

    @After
    fun stop() {
        // Koin is stopped before the server, so nothing resolved from it outlives the backend.
        stopKoin()
        server.stop()
    }

    @Test
    fun crossSellRecommendationsComeFromTheBackend() {
        Configuration.instance
            .setHttpInterceptor(Backend.auth)
            .setPopupRecommendationUrl(server.url() + "/recommendations")
            .setPopupParams(mapOf("useCase" to "CROSS_SELL_UP_SELL", "useCaseType" to "ACCOUNT"))
        // Reads the expectation from the same server with the same query values as the popup
        // params, taking the first element.
        val expected = Backend.getArray(server, "/recommendations?useCase=CROSS_SELL_UP_SELL&useCaseType=ACCOUNT")
            .get(0).asJsonObject
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Resolved from the global Koin started in setup; the activity is the owner the view model
        // is scoped to.
        val viewModel = get(RecommenderViewModelFactory::class.java)
            .getViewModel(RecommenderType.CROSS_SELL_UP_SELL, activity)
        viewModel.getRecommendations()
        // The load is asynchronous, so the test waits on the LiveData's current value rather than
        // reading it once.
        val recommendation = Backend.await("recommendations") { viewModel.data.value }

        assertEquals(expected.get("recommendationId").asString, recommendation.recommendationId)
        assertEquals(RecommenderType.CROSS_SELL_UP_SELL, recommendation.recommenderType)
        assertTrue(recommendation.recommendationItems.isNotEmpty())
    }
}
