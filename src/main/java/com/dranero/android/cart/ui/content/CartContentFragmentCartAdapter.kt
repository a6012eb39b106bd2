/*
 * Factory object that builds a new, empty GroupAdapter on every invoke.
 */
package com.dranero.android.cart.ui.content

import com.dranero.android.cart.adapter.group.GroupAdapter

internal object CartContentFragmentCartAdapter : () -> GroupAdapter {
    override fun invoke(): GroupAdapter {
        return GroupAdapter();
    }
}
