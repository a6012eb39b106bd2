/*
 * Exposes four event holders as top-level values, so code in this package can reach them through
 * one set of imports.
 */
package app.analytics.tracking

import app.accountmodule.config.CreditConfigCompanion.CreditEvents
import app.accountmodule.config.InvoiceConfigCompanion as InvoiceEvents
import app.accountmodule.config.PaymentConfigCompanion as PaymentEvents
import app.analytics.events.pix.PixEvents

val creditEvents = CreditEvents
val pixEvents = PixEvents
val invoiceEvents = InvoiceEvents
val paymentEvents = PaymentEvents
