/*
 * Holds the settings passed to CartConfiguration.configure. Every field has a default, so a caller
 * can set any subset. Each setter changes this instance and returns it, so calls can be chained.
 */
package com.dranero.android.cart.core

import app.order.service.OrderSimulator
import app.order.session.OrderSession
import com.dranero.android.cart.core.navigation.CartNavigation
import java.util.Locale

/**
 * The fields are var and the setters return the same object, so a change shows up for everyone
 * holding this instance; copy() gives a separate one.
 */
data class ConfigurationSettings(
    var locale: Locale = Locale.getDefault(),
    var userId: String = "",
    var accountName: String = "",
    var orderProvider: OrderSession? = null,
    var pricingSimulationOrchestrator: OrderSimulator? = null,
    var navigation: CartNavigation? = null
) {

    fun setLocale(locale: Locale): ConfigurationSettings {
        this.locale = locale
        return this
    }

    fun setUserId(userId: String): ConfigurationSettings {
        this.userId = userId
        return this
    }

    fun setAccountName(accountName: String): ConfigurationSettings {
        this.accountName = accountName
        return this
    }

    fun setOrderProvider(orderProvider: OrderSession?): ConfigurationSettings {
        this.orderProvider = orderProvider
        return this
    }

    fun setPricingSimulationOrchestrator(orchestrator: OrderSimulator?): ConfigurationSettings {
        this.pricingSimulationOrchestrator = orchestrator
        return this
    }

    fun setNavigation(navigation: CartNavigation?): ConfigurationSettings {
        this.navigation = navigation
        return this
    }
}
