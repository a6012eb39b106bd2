/*
 * Looks up a stored catalogue item by id in the default Realm and converts it into the CartItem
 * form that SkuProvider callers expect. Each lookup opens its own session and closes it in
 * finally, so no Realm instance outlives the call. A missing item or any exception gives null, and
 * exceptions are logged rather than thrown.
 */
package com.dranero.android.tapwiser.mytruck.core

import app.cart.entity.CartItem
import app.order.session.SkuProvider
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.tapwiser.app.AppConfig
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.dao.ItemDAO
import io.realm.Realm

internal class LocalItemProvider: SkuProvider {

    /**
     * Nullable fields become empty strings or zero, so the CartItem carries no nulls; the fourth
     * argument is always empty, and the returnable-logo flag comes from app config rather than
     * from the item.
     */
    private fun mapItem(item: Item): CartItem {
        return item.run {
            CartItem(
                itemID,
                relevance,
                salesRanking?.toLong() ?: 0L,
                "",
                popularityRating.toInt(),
                name,
                brandName ?: "",
                brandID ?: "",
                description ?: "",
                imageURL ?: "",
                minimumOrderQuantity,
                isHidden,
                price?.unitPrice?.toDouble() ?: 0.0,
                packaging?.unitOfMeasurement ?: "",
                packaging?.unitCount?.toInt() ?: 0,
                packaging?.itemSize?.toInt() ?: 0,
                AppConfig.isEnabled("IS_RETURNABLE_LOGO_DISPLAYED"),
                packaging?.volumetry ?: ""
            )
        }
    }

    override fun findSku(itemId: String): CartItem? {
        val realm = DataSession(Realm.getDefaultInstance())
        var cartItem: CartItem? = null

        try {
            val item = ItemDAO.find(realm, itemId)
            if (item != null) {
                cartItem = mapItem(item)
            }
        } catch (e: Exception) {
            SDKLogs.error(TAG, e)
        } finally {
            // Runs on success and on failure alike, closing the instance opened above.
            realm.getRealm().close()
        }

        return cartItem
    }

    companion object {
        private val TAG = com.dranero.android.tapwiser.mytruck.core.LocalItemProvider::class.java.simpleName
    }
}
