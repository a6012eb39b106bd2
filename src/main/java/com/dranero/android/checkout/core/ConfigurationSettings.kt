/*
 * Collects the settings the checkout SDK is configured with. They are filled through chainable
 * with-methods that mutate this instance and return it. Values that are not set keep empty
 * strings, nulls or an empty set.
 */
package com.dranero.android.checkout.core

import app.order.service.OrderSimulator
import app.order.session.OrderSession
import com.dranero.android.checkout.entity.PaymentMethod
import java.util.Locale

data class ConfigurationSettings(
    internal var locale: Locale = Locale.getDefault(),
    internal var userId: String = "",
    internal var accountName: String = "",
    internal var email: String = "",
    internal var phone: String = "",
    internal var orderProvider : OrderSession? = null,
    internal var pricingSimulationOrchestrator: OrderSimulator? = null,
    internal val paymentMethods: HashSet<PaymentMethod> = hashSetOf(),
    private var defaultPaymentMethod: PaymentMethod? = null,
    internal var checkoutNavigation: CheckoutNavigation? = null,
    internal var analyticsKey: String = ""
) {

    /**
     * Falls back in order: the explicit default, then any one of the given methods (set order is
     * not defined), then PaymentMethod.first().
     */
    fun getDefaultPaymentMethod(): PaymentMethod =
        defaultPaymentMethod ?:
            paymentMethods.firstOrNull() ?: PaymentMethod.first()

    /**
     * Because apply returns this same instance, calls can chain, e.g.
     * ConfigurationSettings().withLocale(l).withUserId(id).
     */
    fun withLocale(locale: Locale) = apply {
        this.locale = locale
    }

    fun withUserId(userId: String) = apply {
        this.userId = userId
    }

    fun withAccountName(accountName: String) = apply {
        this.accountName = accountName
    }

    fun withEmail(email: String) = apply {
        this.email = email
    }

    fun withPhone(phone: String) = apply {
        this.phone = phone
    }

    fun withOrderProvider(provider: OrderSession) = apply {
        this.orderProvider = provider
    }

    fun withPricingSimulationOrchestrator(pricingSimulationOrchestrator: OrderSimulator) = apply {
        this.pricingSimulationOrchestrator = pricingSimulationOrchestrator
    }

    /**
     * Replaces the current methods rather than adding to them, and keeps the same set object, so a
     * copy made with copy() shares it. Duplicate methods collapse because the target is a HashSet.
     */
    fun withPaymentMethods(methods: Iterable<PaymentMethod>) = apply {
        this.paymentMethods.clear()
        this.paymentMethods.addAll(methods)
    }

    /**
     * In getDefaultPaymentMethod this takes precedence over paymentMethods, even when the method
     * is not in that set.
     */
    fun withDefaultPaymentMethod(method: PaymentMethod) = apply {
        this.defaultPaymentMethod = method
    }

    fun withCheckoutNavigation(navigation: CheckoutNavigation) = apply {
        this.checkoutNavigation = navigation
    }

    fun withAnalyticsKey(key: String) = apply {
        this.analyticsKey = key
    }
}
