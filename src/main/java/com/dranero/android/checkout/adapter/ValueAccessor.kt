/*
 * Declares one readable and writable string value for implementers.
 */
package com.dranero.android.checkout.adapter

interface ValueAccessor {
    var value: String
}
