/*
 * Receives the pressed row view and its layout position for a tap or a long press.
 */
package app.invoice.listeners

import android.view.View

interface ItemClickCallback {
    fun onItemClick(
        view: View,
        position: Int
    )

    fun onItemLongClick(
        view: View,
        position: Int
    )
}
