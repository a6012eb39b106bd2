package com.dranero.android.checkout.freegood

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking2.CheckoutCallbacks
import com.dranero.android.checkout.entity.FreeGood2

/**
 * The free-goods editor's list: each free good's header followed by one row per item. Edits stay
 * in the view models until [sendFreeGoodsEditedEvent] writes them back into the free goods.
 *
 * @param onSelectionComplete told after each edit whether every free good has all its quantity
 * @param onEditing told true while a quantity is being typed, false once the edit is done
 */
class FreeGoodsAdapter(
    freeGoods: List<FreeGood2>,
    private val onSelectionComplete: (Boolean) -> Unit,
    private val onEditing: (Boolean) -> Unit,
    private val checkoutAnalytics: CheckoutCallbacks
) : RecyclerView.Adapter<FreeGoodViewHolderBase<*>>() {

    private val viewModels = freeGoods.map { FreeGoodViewModel(it, checkoutAnalytics) }

    private val rows: List<ItemCountBase> = viewModels.flatMap { it.items }

    // ItemCountBase.count tells the rows apart: 0 for a header, 1 for an item
    override fun getItemViewType(position: Int) = rows[position].count

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeGoodViewHolderBase<*> =
        if (viewType == HEADER) FreeGoodViewHolderBase.FreeGoodHeaderViewHolder(parent)
        else object : FreeGoodViewHolderBase.FreeGoodItemViewHolder(parent) {
            override fun onFocusGained() = onEditing(true)
            override fun onEditFinished() = onQuantityChanged()
        }

    override fun onBindViewHolder(holder: FreeGoodViewHolderBase<*>, position: Int) = holder.bind(rows[position])

    // A changed quantity changes what the header and every row of the same free good show
    private fun onQuantityChanged() {
        onEditing(false)
        notifyItemRangeChanged(0, rows.size)
        onSelectionComplete(viewModels.all { it.remainingQuantity == 0 })
    }

    /**
     * Writes the chosen quantities into the free goods the editor was given and reports the edit.
     */
    fun sendFreeGoodsEditedEvent() {
        viewModels.forEach { it.syncItemQuantities() }
        checkoutAnalytics.onCouponApplied(BUTTON_LABEL, BUTTON_NAME, "", SCREEN_NAME)
    }

    private companion object {
        const val HEADER = 0
        const val BUTTON_LABEL = "Confirm"
        const val BUTTON_NAME = "Free Goods Edited"
        const val SCREEN_NAME = "Free Goods Selection"
    }
}
