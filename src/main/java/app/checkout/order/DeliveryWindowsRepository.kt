/*
 * Declares how the delivery windows for an account are looked up.
 */
package app.checkout.order

import com.dranero.android.checkout.entity.DeliveryWindow2

interface DeliveryWindowsRepository {
    fun getDeliveryWindows(accountId: String): List<DeliveryWindow2>
}
