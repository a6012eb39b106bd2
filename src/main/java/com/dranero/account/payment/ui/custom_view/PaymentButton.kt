/*
 * Compound view that inflates a layout holding one button and restyles it by payment status.
 * Setting status rewrites the button's text, enabled flag, visibility, drawable and padding, and
 * setting clickListener rewires its click handler; both look the button up again on each set.
 */
package com.dranero.account.payment.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.dranero.android.sdk.commons.extensions.dpToPx
import payment.feature.base.R

class PaymentButton(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {
    companion object {
        enum class Status {
            PROCESSING,
            BANK_SLIP,
            BANK_PAY,
            INSTANT_PAYMENT
        }
    }

    init {
        // Attaching the inflated layout to this view is what lets the setters find customButton
        // with findViewById.
        LayoutInflater.from(context).inflate(R.layout.payment_button, this, true)
    }

    /**
     * The initial PROCESSING value is stored without running the setter, so the button keeps its
     * layout defaults until status is assigned.
     */
    var status: Status = Status.PROCESSING
        set(value) {
            when (value) {
                // Only PROCESSING disables the button; every status makes it visible.
                Status.PROCESSING -> {
                    findViewById<Button>(R.id.customButton).apply {
                        text = context.getString(R.string.invoice_payment_pay_pending)
                        isEnabled = false
                        visibility = View.VISIBLE
                        applyPlainStyle(this)
                    }
                }

                Status.BANK_SLIP -> {
                    findViewById<Button>(R.id.customButton).apply {
                        text = context.getString(R.string.invoice_payment_action_billet)
                        isEnabled = true
                        visibility = View.VISIBLE
                        applyPlainStyle(this)
                    }
                }

                // BANK_PAY and INSTANT_PAYMENT show the same text and differ only in that BANK_PAY
                // gets the arrow style.
                Status.BANK_PAY -> {
                    findViewById<Button>(R.id.customButton).apply {
                        text = context.getString(R.string.invoice_payment_action_pay)
                        isEnabled = true
                        visibility = View.VISIBLE
                        applyArrowStyle(this)
                    }
                }

                Status.INSTANT_PAYMENT -> {
                    findViewById<Button>(R.id.customButton).apply {
                        text = context.getString(R.string.invoice_payment_action_pay)
                        isEnabled = true
                        visibility = View.VISIBLE
                        applyPlainStyle(this)
                    }
                }
            }
            field = value
        }

    /**
     * The default empty lambda is never attached: the button has no listener until this property
     * is set, and each set replaces the previous one.
     */
    var clickListener: () -> Unit = {}
        set(value) {
            findViewById<Button>(R.id.customButton)
                .setOnClickListener { value() }
            field = value
        }

    private fun applyArrowStyle(button: Button) {
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_24dp, 0)
        // The right padding is 8dp smaller than the left because the arrow drawable sits on the
        // right; plain style uses 16dp on both sides.
        button.setPadding(dpToPx(20), dpToPx(2), dpToPx(12), dpToPx(2))
    }

    private fun applyPlainStyle(button: Button) {
        // Clearing all drawables removes an arrow left by an earlier BANK_PAY status.
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        button.setPadding(dpToPx(16), dpToPx(2), dpToPx(16), dpToPx(2))
    }
}
