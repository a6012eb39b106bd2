/*
 * Fetches an account's delivery windows from the remote source and wraps each returned item in a
 * DeliveryWindow2.
 */
package app.checkout.order

import app.checkout.order.model.ApiResult
import com.dranero.android.checkout.entity.DeliveryWindow2
import com.dranero.android.dataprovider.remote.provider.DeliveryWindowsSource

class DeliveryWindowsRepositoryImpl(
    private val remoteDeliveryWindowsProvider: DeliveryWindowsSource
) : DeliveryWindowsRepository {

    override fun getDeliveryWindows(accountId: String): List<DeliveryWindow2> {

        // A failed call throws an exception that carries the HTTP code and the error body text. A
        // successful call with a null body returns an empty list.
        return remoteDeliveryWindowsProvider.fetchDeliveryWindows(accountId).let { result ->
            when (result) {
                is ApiResult.Failure -> throw Exception("HTTP Code: ${result.code}; Error Message: ${result.errorBody?.string().orEmpty()}")
                is ApiResult.Success -> result.body?.map { DeliveryWindow2(it) } ?: emptyList()
            }
        }
    }
}
