/*
 * Wraps one Espresso counting idling resource, so that invoice work marks itself busy with
 * increment and idle again with decrement.
 */
package app.invoice.idling

import androidx.test.espresso.idling.CountingIdlingResource

object InvoiceIdlingResource {

    private val idlingResource = CountingIdlingResource("INVOICE_IDLING_RESOURCE")

    fun increment() {
        idlingResource.increment()
    }

    fun decrement() {
        // Skips decrementing at zero, since a counting idling resource throws when its counter
        // goes negative.
        if (!idlingResource.isIdleNow) {
            idlingResource.decrement()
        }
    }
}
