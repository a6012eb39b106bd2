/*
 * Factory object returning a fresh Group for the order item section.
 */
package com.dranero.android.cart.ui.content

import com.dranero.android.cart.adapter.group.Group

internal object CartContentFragmentCartOrderItemSection : () -> Group {
    override fun invoke(): Group {
        return Group();
    }
}
