/*
 * Adds a clipboard action to the shared payment view model. A non-empty Pix code is copied as
 * plain text, and the returned boolean tells the caller whether anything was copied.
 */
package com.dranero.account.instantpayment.ui.instantPayment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import payment.feature.PaymentFeatureConfiguration
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import org.koin.core.component.KoinComponent

class PixViewModel(paymentFeatureConfiguration: PaymentFeatureConfiguration) :
    BasePaymentViewModel(paymentFeatureConfiguration), KoinComponent {

    private fun String?.isNonEmpty(): Boolean {
        return !this.isNullOrEmpty()
    }

    fun copyPixCode(context: Context, pixCode: String?): Boolean {
        // Null or empty codes return false without touching the clipboard.
        return if (pixCode.isNonEmpty()) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
            val clip = ClipData.newPlainText("pixCode", pixCode)
            clipboard.setPrimaryClip(clip)
            true
        } else {
            false
        }
    }
}
