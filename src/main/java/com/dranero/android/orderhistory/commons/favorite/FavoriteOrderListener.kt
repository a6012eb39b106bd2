package com.dranero.android.orderhistory.commons.favorite

/**
 * Saves an order as a favourite under a name, or removes it; the app does the call and reports back.
 */
interface FavoriteOrderListener {
    fun addFavoriteOrder(orderId: String, favoriteName: String, callback: Callback)
    fun removeFavoriteOrder(orderId: String, callback: Callback)

    interface Callback {
        fun onSuccess()
        fun onError()
    }
}
