/*
 * Holds the settings the invoice feature is built with as one immutable value: server address,
 * endpoint paths, account identity, listener and interceptors, locale and date format, filter
 * lists and payment switches.
 */
package com.dranero.account.invoice.core

import app.invoice.listeners.InvoiceListListener
import app.invoice.view.InvoiceListView
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import java.net.URL
import java.util.Locale
import okhttp3.Interceptor

/**
 * Unlike the remote config, the filters and payment types are lists here; paidFilter and
 * unpaidFlowType are private, so code outside this class cannot read them.
 */
data class InvoiceFeatureConfiguration(
    val baseURL: URL,
    val invoiceEventsListener: InvoiceListListener,
    val httpInterceptors: Set<Interceptor>,
    val networkInterceptors: Set<Interceptor>,
    val accountId: String,
    val accountName: String,
    val tracker: InvoiceListView?,
    val locale: Locale,
    val endpoints: InvoiceFeatureEndPoints,
    val supportPhone: String?,
    val datePattern: String,
    val deliveryCenterId: String,
    val dueDateEnabled: Boolean,
    val unpaidFilter: List<String>,
    private val paidFilter: List<String>,
    private val unpaidFlowType: PaymentFlowEnum?,
    val hasPayAllEnabled: Boolean,
    val paymentOption: String,
    val paymentCode: String,
    val paymentType: List<String>,
    val hasAlertMessageWellsFargosEnabled: Boolean,
    val hasExportInvoice: Boolean,
)
