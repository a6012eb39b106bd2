/*
 * Tells DiffUtil how two lists of free-good rows differ, using plain equality as the only test.
 * Equal elements count as the same row with unchanged contents, so any unequal row is treated as
 * removed and inserted, not updated.
 */
package com.dranero.android.checkout.freegood

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.Callback] for lists of
 * [FreeGoodViewModel]/[FreeGoodItemView] item views.
 */
class FreeGoodDiffCallback(
    private val oldList: List<ItemCountBase>,
    private val newList: List<ItemCountBase>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With getOrNull, a position outside the list gives null, so two out-of-range positions
        // compare as equal.
        return (oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition))
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
