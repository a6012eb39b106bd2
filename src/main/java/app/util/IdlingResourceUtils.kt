/*
 * Decrements the Espresso counter, but logs the IllegalStateException thrown when the counter
 * would go negative instead of crashing.
 */
package app.util

import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.sdk.log.SDKLogs

fun CountingIdlingResource.safeIdlingResourceDecrement(tag: String) {
    try {
        decrement()
    } catch (e: IllegalStateException) {
        SDKLogs.instance.info(tag, e)
    }
}
