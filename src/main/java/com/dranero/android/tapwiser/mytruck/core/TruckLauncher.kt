/*
 * Chooses which truck screen to show and, for the standalone module, configures its dependencies
 * first. A single shared instance receives its handlers by injection and then builds the fragment.
 * If the standalone flag is on or the selected account is enrolled, rewards, then data provider
 * and truck configuration, then recommender are set up before a TruckRouterFragment is returned;
 * otherwise MyTruckFragment is returned with nothing configured. Account, user and payment values
 * are read from the data session at call time, with empty strings or CASH when absent.
 */
package com.dranero.android.tapwiser.mytruck.core

import androidx.fragment.app.Fragment
import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.dataprovider.core.DataProviderInitializer
import com.dranero.android.dataprovider.core.ConfigurationSettings as DataProviderSettings
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.dranero.android.tapwiser.handlers.NetschedulerHandler
import com.dranero.android.tapwiser.handlers.TruckOrderHandler
import com.dranero.android.tapwiser.modelhelpers.OrderHelper
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.dranero.android.tapwiser.rewardshub.RewardsHub
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor
import com.dranero.android.tapwiser.util.LocaleHelper2
import com.dranero.android.truck.core.ConfigurationSettings
import com.dranero.android.truck.core.RecommenderSettings
import com.dranero.android.truck.core.RewardsSettings
import com.dranero.android.truck.core.TruckConfiguration
import com.dranero.android.truck.fragment.TruckRouterFragment
import com.fuzz.android.network.ContextHolder
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor

class TruckLauncher {

    @Inject
    lateinit var handler: NetschedulerHandler

    @Inject
    lateinit var truckDriver: TruckOrderHandler

    @Inject
    lateinit var orderHelper: OrderHelper

    /**
     * Combined with the framework log interceptor when the data provider is configured.
     */
    @Inject
    lateinit var networkInterceptors: Set<@JvmSuppressWildcards Interceptor>

    @Inject
    @Named("FrameworkNetworkLogInterceptor")
    lateinit var frameworkNetworkLogInterceptor: NetworkLogInterceptor

    /**
     * Runs before dataStore and itemProvider are created, since Kotlin runs initializers in
     * declaration order; the lateinit fields above stay unset until this call fills them.
     */
    init {
        TapApplication.getAppComponent().injectOrderHolder(this)
    }

    private val dataStore = DataSession()
    private val itemProvider = LocalItemProvider()

    companion object {
        // Created once, when the companion is first used, so the injected handlers, data session
        // and item provider are shared by every fragment built.
        private val instance = TruckLauncher()

        @JvmStatic
        fun createFragment(nextDeliveryId: String?): Fragment {
            return instance.buildFragment(nextDeliveryId)
        }
    }

    private fun buildFragment(nextDeliveryId: String?): Fragment {
        val useStandaloneModule = TruckConfigs.isUseTruckStandaloneModuleEnabled()

        // The per-account check runs only when the global standalone flag is off.
        return if (useStandaloneModule || TruckConfigs.newModulePerAccount(getAccountId())) {
            configureRewards()
            // A null delivery id becomes an empty string for the order provider.
            configureTruck(nextDeliveryId.orEmpty())
            initRecommender()
            TruckRouterFragment()
        } else {
            MyTruckFragment()
        }
    }

    private fun getAccountId(): String {
        return BaseUserHandler.getSelectedCustId(dataStore)
    }

    private fun initRecommender() {
        // Firebase and New Relic are only set up when the recommender is enabled, but the in-cart
        // recommendations are configured and the cart is reported either way.
        if (RecommenderHelper.isRecommenderEnabled()) {
            Recommender.setFirebaseApplication(ContextHolder.getContext())
            Recommender.setNewRelicApplication(ContextHolder.getContext(), ContextHolder.getContext().getString(R.string.new_relic_key))
        }
        RecommenderHelper.configureInCartRecommendations(getAccountId())
        // The current order is read from the truck handler when the fragment is built.
        RecommenderHelper.notifyCartViewed(
            ContextHolder.getContext(),
            getAccountId(),
            truckDriver.getOrder(dataStore)
        )
    }

    private fun getCurrentAccount() = BaseUserHandler.getSelectedAccount(dataStore)

    private fun getAccountName(): String {
        return getCurrentAccount()?.name ?: ""
    }

    private fun getCurrentUser() = BaseUserHandler.loadCurrentUser(dataStore)

    private fun getUserEmail(): String {
        return getCurrentUser()?.email ?: ""
    }

    private fun getUserPhone(): String {
        return getCurrentUser()?.phone ?: ""
    }

    /**
     * Returns null when no account is selected.
     */
    private fun getPaymentMethods() = getCurrentAccount()?.paymentMethodsStrings

    private fun getDefaultPaymentMethod(): String {
        // With no selected account, or no default set on it, cash is used.
        return getCurrentAccount()?.defaultPaymentMethod ?: "CASH"
    }

    private fun configureRewards() {
        val instance = RewardsProvider.getConfiguration()
        // Rewards gets only the framework log interceptor, not the injected interceptor set.
        instance.setInterceptor(frameworkNetworkLogInterceptor)
    }

    private fun configureTruck(nextDeliveryId: String) {
        val orderProvider = LocalOrderProvider(truckDriver, orderHelper, nextDeliveryId)

        // Cart simulation, order submission and delivery-window URLs reach the data provider
        // through TruckDataSource; plus appends the log interceptor in a new set.
        val dataProviderSettings = DataProviderSettings(
            TapApplication.getBaseUrl(),
            TruckDataSource,
            networkInterceptors.plus(frameworkNetworkLogInterceptor)
        )

        DataProviderInitializer.configure(dataProviderSettings)

        // Inside apply the receiver is the settings object, and the qualified calls refer to the
        // launcher; no selected account yields an empty payment-method list.
        val truckSettings = ConfigurationSettings().apply {
            withLocale(LocaleHelper2.getLocale())
            withUserId(getAccountId())
            withAccountName(getAccountName())
            withEmail(getUserEmail())
            withPhone(getUserPhone())
            withOrderProvider(orderProvider)
            withItemProvider(this@TruckLauncher.itemProvider)
            withPaymentMethods(this@TruckLauncher.getPaymentMethods()?.toList().orEmpty())
            withDefaultPaymentMethod(this@TruckLauncher.getDefaultPaymentMethod())
            withAnalyticsKey(FeatureConfigurationHelper.getSegmentKey())
        }

        val beerRecommenderConfig = FeatureConfigurationHelper.getBeerRecommenderConfiguration()
        // The account id serves as both the customer id and the "useCaseId" query parameter.
        val recommenderSettings = RecommenderSettings(
            isRecommenderEnabled = RecommenderHelper.isRecommenderEnabled(),
            customerId = getAccountId(),
            recommenderEndpoint = "",
            inCartHeaders = mapOf("country" to LocaleHelper2.getCountryCode()),
            inCartParams = mapOf(
                "useCaseId" to getAccountId(),
                "useCase" to beerRecommenderConfig.configs.inCartUseCase,
                "useCaseType" to "ACCOUNT"))

        // The endpoint stays empty when remote config has no recommender endpoints.
        beerRecommenderConfig.endpoints?.let {
            recommenderSettings.recommenderEndpoint = it.inCartUrl
        }

        val rewardsServiceConfiguration = FeatureConfigurationHelper.getRewardsServiceConfiguration()
        val rewardsSettings = RewardsSettings(
            endpoint = "",
            redeemFragmentContainerViewId = R.id.fragment_container,
            redeemFragment = RewardsHub.getRedeemFragment()
        )

        // Likewise the rewards endpoint stays empty when the service configuration or its
        // endpoints are null.
        rewardsServiceConfiguration?.endpoints?.let {
            rewardsSettings.endpoint = it.rewards
        }

        // Receives the settings built above, with the recommender and rewards endpoints already
        // filled in where config provides them.
        TruckConfiguration.configure(
            TapApplication.getInstance().applicationContext,
            truckSettings,
            rewardsSettings,
            recommenderSettings
        )
    }
}
