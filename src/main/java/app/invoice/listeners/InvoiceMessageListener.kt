/*
 * Declares the UI operations that invoice code calls on its host: showing or hiding a message, an
 * alert or a dialog, and switching scrolling, blocking, refresh, progress, page count and button
 * state. It holds no state of its own.
 */
package app.invoice.listeners

import com.dranero.android.sdk.customviews.CustomMessageView.Companion.DismissType
import com.dranero.android.sdk.customviews.CustomMessageView.Companion.Type

interface InvoiceMessageListener {
    fun showMessage(
        title: String,
        message: String,
        buttonText: String,
        iconRes: Int,
        iconColorRes: Int
    )

    fun hideMessage()

    /**
     * Callers that leave out dismissType get the BUTTON dismissal.
     */
    fun showAlert(
        message: String,
        type: Type,
        dismissType: DismissType = DismissType.BUTTON
    )

    /**
     * buttonResId may be null, and callback is a function handed to the implementer along with the
     * dialog.
     */
    fun showDialog(
        title: String,
        message: String,
        type: Type,
        buttonResId: Int?,
        callback: () -> Unit
    )

    fun setScrollable(enabled: Boolean)

    fun setBlocking(enabled: Boolean)

    fun setRefreshing(isRefreshing: Boolean)

    fun onRetry()

    fun onDismiss()

    fun setProgressVisible(visible: Boolean)

    fun setPageCount(pageCount: Int)

    fun setButtonsEnabled(enabled: Boolean)
}
