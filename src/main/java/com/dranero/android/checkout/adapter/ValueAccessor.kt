package com.dranero.android.checkout.adapter

/**
 * A readable and writable string value.
 */
internal interface ValueAccessor {
    var value: String
}
