package com.dranero.android.tapwiser.services.api

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper
import com.dranero.android.tapwiser.model.DeliveryWindow

/**
 * Stores the delivery windows as raw JSON, then hands the response and the finish event on to the
 * wrapped callback.
 */
class DeliveryWindowCallback(apiCallback: ApiCallback<ArrayList<DeliveryWindow>>) : ApiCallback<ArrayList<DeliveryWindow>>() {
    private val callback: ApiCallback<ArrayList<DeliveryWindow>> = apiCallback

    override fun onResponse(deliveryWindows: ArrayList<DeliveryWindow>?, error: Throwable?, errorMessage: String?, response: ApiResponse<*>?) {
        // A missing response or array is stored as an empty string, so the stored value is never
        // null.
        val deliveryWindowString = response?.jsonArray?.toString() ?: ""
        AccountPrefsHelper.setDeliveryWindows(deliveryWindowString)
        callback.onResponse(deliveryWindows, error, errorMessage, response)
    }

    override fun onTimeout() {
        callback.onTimeout()
    }

    override fun onFinish() {
        callback.onFinish()
    }
}
