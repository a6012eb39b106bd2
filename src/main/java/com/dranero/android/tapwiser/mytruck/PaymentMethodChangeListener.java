/*
 * Callback carrying the next-button state and payment text after a change.
 */
package com.dranero.android.tapwiser.mytruck;

public interface PaymentMethodChangeListener {
    void paymentMethodChanged(boolean nextButtonEnabled, String paymentText);
}
