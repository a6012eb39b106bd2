/*
 * Shows or hides the cancel-order area of an order row and handles taps on its cancel link. bind
 * chooses visibility from the order's cancellation window and status. A tap goes to handleCancel,
 * which checks the window again. If it is open, it tracks the cancellation, sends the cancelled
 * event and passes the order to the configured cancellation listener. If it is closed, it posts a
 * popup event and shows an alert. Everything lives in the companion, so all rows share one
 * tracker.
 */
package com.dranero.android.orderhistory.ui.ordercancellation

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import app.res.drawable.StringIds
import app.ui.ids.ViewIds
import app.res.drawable.common.OrderHelper
import app.res.drawable.config.FeatureFlags
import orderhistory.cancellation.isCancellationOrderWindowOpen
import com.dranero.android.orderhistory.event.CancellationEvent
import com.dranero.android.orderhistory.event.CancellationPopupEvent
import com.dranero.android.orderhistory.event.EventTracker
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

class OrderCancellationCell {

    companion object {

        /**
         * Resolved once, on first use, and then shared by every bound row; a null result is cached
         * too, and each tracking helper below then does nothing.
         */
        private val eventTracker: Lazy<EventTracker?> = lazy { FeatureFlags.instance.eventTracker() }

        fun bind(view: View, order: Order, segmentLocation: String) {
            // Both conditions must hold for the area to appear; the click listener is attached
            // only in this branch.
            if (order.isCancellationOrderWindowOpen()
                && OrderHelper.isCancellableStatus(order.status.toString())
            ) {
                view.findViewById<Button>(ViewIds.order_cancellation_link).setOnClickListener {
                    handleCancel(order, segmentLocation, view)
                }
                view.findViewById<View>(ViewIds.cancellation_view).show()
            } else {
                view.findViewById<View>(ViewIds.cancellation_view).hide()
            }
        }

        private fun handleCancel(order: Order, segmentLocation: String, view: View) {
            // Checked again at tap time instead of relying on the result seen in bind, so a window
            // that is closed now leads to the popup path.
            if (order.isCancellationOrderWindowOpen()) {
                trackCancellation(segmentLocation)
                notifyOrderCancelled()
                // Runs after both tracker calls; when no cancellation listener is configured
                // nothing further happens.
                FeatureFlags.instance.cancellationListener()?.onCancelOrderClicked(
                    order
                )
            } else {
                postCancellationPopup(view)
                showAlertDialog(view)
            }
        }

        private fun getTracker(): EventTracker? {
            return eventTracker.value
        }

        private fun notifyOrderCancelled() {
            getTracker()?.sendOrderCancelledEvent()
        }

        private fun trackCancellation(segmentLocation: String) {
            getTracker()?.track(CancellationEvent(segmentLocation))
        }

        private fun postCancellationPopup(view: View) {
            getTracker()?.postCancellationPopup(
                CancellationPopupEvent(
                    popupTextTitle = view.context.getString(StringIds.order_history_cancellation_popup_title),
                    popupText = view.context.getString(StringIds.order_history_cancellation_popup_text)
                )
            )
        }

        private fun showAlertDialog(view: View) {
            // The positive button has no listener, so tapping it only dismisses the dialog.
            AlertDialog.Builder(view.context)
                .setTitle(StringIds.order_history_cancellation_popup_title)
                .setMessage(StringIds.order_history_cancellation_popup_text)
                .setPositiveButton(StringIds.order_history_cancellation_popup_close, null)
                .show()
        }
    }
}
