package app.analytics.tracking

import app.accountmodule.config.CreditEvents
import app.analytics.events.invoice.InvoiceEvents
import app.analytics.events.payment.PaymentEvents
import app.analytics.events.pix.PixEvents

/**
 * Top-level aliases exposing each events object under a property in this package.
 */
val creditEvents = CreditEvents
val pixEvents = PixEvents
val invoiceEvents = InvoiceEvents
val paymentEvents = PaymentEvents
