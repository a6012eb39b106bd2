/*
 * Holds the checkout configuration: user and account details, locale, order and SKU providers,
 * analytics key and payment methods. Each with-setter changes this instance and returns it through
 * apply, so the calls chain in any order. Payment names go through PaymentMethod.fromName before
 * they are stored.
 */
package com.dranero.android.truck.core

import app.order.session.OrderSession
import app.order.session.SkuProvider
import com.dranero.android.checkout.entity.PaymentMethod

import java.util.HashSet
import java.util.Locale

/**
 * Being a data class, copy() is shallow: a copy shares the same paymentMethods set, so
 * withPaymentMethods on either instance changes both.
 */
data class ConfigurationSettings(
    var locale: Locale = Locale.getDefault(),
    var userId: String = "",
    var accountName: String = "",
    var email: String = "",
    var phone: String = "",
    var orderProvider: OrderSession? = null,
    var itemProvider: SkuProvider? = null,
    private val paymentMethods: HashSet<PaymentMethod> = hashSetOf(),
    private var defaultPaymentMethod: PaymentMethod? = null,
    var analyticsKey: String = ""
) {
    /**
     * Falls back from the explicit default to the first set entry, then to
     * PaymentMethod.first(); set order is not defined, so "first" may be any entry.
     */
    fun getDefaultPaymentMethod(): PaymentMethod = defaultPaymentMethod ?: paymentMethods.firstOrNull() ?: PaymentMethod.first()
    /**
     * Returns a new list, so callers cannot change the stored set through it.
     */
    fun getPaymentMethods(): List<PaymentMethod> = paymentMethods.toList()

    fun withAccountName(accountName: String) = apply {
        this.accountName = accountName
    }

    fun withAnalyticsKey(key: String) = apply {
        analyticsKey = key
    }

    /**
     * The parsed method overrides the set in getDefaultPaymentMethod.
     */
    fun withDefaultPaymentMethod(method: String) = apply {
        this.defaultPaymentMethod = PaymentMethod.fromName(method)
    }

    fun withEmail(email: String) = apply {
        this.email = email
    }

    fun withItemProvider(itemProvider: SkuProvider) = apply {
        this.itemProvider = itemProvider
    }

    fun withLocale(locale: Locale) = apply {
        this.locale = locale
    }

    fun withOrderProvider(provider: OrderSession) = apply {
        this.orderProvider = provider
    }

    fun withPaymentMethods(methods: Iterable<String>) = apply {
        // Replaces rather than merges. An empty iterable leaves no methods, so the default falls
        // back to the explicit one or PaymentMethod.first().
        this.paymentMethods.clear()
        methods.forEach {
            this.paymentMethods.add(PaymentMethod.fromName(it))
        }
    }

    fun withPhone(phone: String) = apply {
        this.phone = phone
    }

    fun withUserId(userId: String) = apply {
        this.userId = userId
    }

}
