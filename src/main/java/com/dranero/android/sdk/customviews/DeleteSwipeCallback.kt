/*
 * Turns a leftward swipe on a RecyclerView row into a delete request and paints a red backdrop,
 * with an optional icon, behind the moving row. ItemTouchHelper calls onChildDraw on every frame.
 * That method loads the icon and hands off to drawSwipeFrame, which either clears the area when
 * the row is at rest or calls drawSwipeBackground with the uncovered left edge. The default
 * drawing then moves the row. When a swipe completes, onSwiped passes the row's adapter position
 * to onItemSwiped, and the owner does the deletion.
 */
package com.dranero.android.sdk.customviews

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.commons.extensions.getDrawableCompat

/**
 * A ItemTouchHelper callback that enables swipe-to-delete functionality for RecyclerView items.
 * 
 * This functionality provides a visual delete indicator (red background with delete icon)
 * when items are swiped to the left. It can be attached to a RecyclerView using
 * ItemTouchHelper.
 * 
 * Usage:
 * ```kotlin
 * val deleteSwipeCallback = DeleteSwipeCallback()
 * ItemTouchHelper(deleteSwipeCallback).attachToRecyclerView(recyclerView)
 * ```
 */
open class DeleteSwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /** Told the adapter position of a row swiped away, which the owner then deletes. */
    var onItemSwiped: ((position: Int) -> Unit)? = null

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is passed on as is; with no onItemSwiped set, nothing is told of the swipe.
        onItemSwiped?.invoke(viewHolder.adapterPosition)
    }

    @VisibleForTesting
    fun clearSwipeArea(
        canvas: Canvas?,
        left: Float,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // CLEAR mode makes every pixel in the rectangle transparent, erasing anything drawn there
        // before.
        val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        canvas?.drawRect(left, top.toFloat(), right.toFloat(), bottom.toFloat(), clearPaint)
    }

    @VisibleForTesting
    fun drawSwipeFrame(
        isCurrentlyActive: Boolean,
        itemView: View,
        dX: Float,
        deleteIcon: Drawable?,
        canvas: Canvas
    ) {
        // A row resting at its start with no finger on it takes the clear path instead of being
        // painted red.
        if (dX == 0f && !isCurrentlyActive) {
            clearSwipeArea(
                canvas,
                itemView.right + dX,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            return
        }

        // The row's right edge plus the negative dX is the left edge of the uncovered strip, for
        // example 1080 + (-300) = 780.
        drawSwipeBackground(itemView, itemView.right + dX, canvas, deleteIcon)
    }

    @VisibleForTesting
    fun drawSwipeBackground(
        itemView: View,
        dX: Float,
        canvas: Canvas,
        deleteIcon: Drawable?
    ) {
        val backgroundColor = Color.parseColor("#f44336")
        val background = ColorDrawable(backgroundColor).apply {
            // Despite its name, dX here is that left edge, so the red fills from it to the row's
            // right.
            setBounds(
                dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            draw(canvas)
        }

        deleteIcon?.let {
            val iconWidth = it.intrinsicWidth
            val iconHeight = it.intrinsicHeight
            // The same gap centers the icon vertically and insets it from the right, for example a
            // 200 high row with a 48 icon gives 76.
            val heightDifference = (itemView.bottom - itemView.top - iconHeight) / 2
            val iconTop = itemView.top + heightDifference
            val iconRight = itemView.right - heightDifference
            val iconLeft = iconRight - iconWidth

            it.setBounds(iconLeft, iconTop, iconRight, iconTop + iconHeight)
            it.draw(canvas)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means no drag reorders rows.
        return false // No move functionality needed
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val context = itemView.context
        // The icon is looked up again on every frame.
        val deleteIcon =
            context.getDrawableCompat(DrawableResources.ic_delete_white)

        drawSwipeFrame(
            isCurrentlyActive,
            itemView,
            dX,
            deleteIcon,
            canvas
        )

        // The default implementation moves the row by dX, uncovering the backdrop drawn above.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
