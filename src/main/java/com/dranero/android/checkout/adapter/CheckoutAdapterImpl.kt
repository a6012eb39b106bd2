package com.dranero.android.checkout.adapter

import com.dranero.android.checkout.core.CheckoutKoinComponent
import com.dranero.android.checkout.core.ConfigurationSettings

/**
 * Implementation in the context of Checkout of how {@link DeliveryInstructionItem} keeps the text
 * typed in the Delivery Instructions section, cleared whenever the current user changes.
 */
class CheckoutAdapterImpl: ValueAccessor, CheckoutKoinComponent {

    private var lastUserId = ""
    private var instructions = ""

    override var value: String
        /**
         * Retrieves the stored instruction text, reset to an empty string if the current user changed.
         * @return Text or an empty string to present.
         */
        get() {
            // The user id is read on every get, so a change of user is noticed at the next read.
            val currentUserId =
                getKoin().get<ConfigurationSettings>().userId
            // Clearing on a user change keeps one user's instructions from being shown to another.
            if (lastUserId != currentUserId) {
                lastUserId = currentUserId
                instructions = ""
            }
            return instructions
        }
        /**
         * Stores the input text, triggered upon losing focus for the text field of
         * the Delivery Instructions section.
         * @param value Text to keep.
         */
        set(value) {
            // The setter does not record the user; ownership is checked only on read.
            instructions = value
        }
}
