/*
 * Pairs an optional message text with an optional type code.
 */
package com.dranero.android.cart.entity

data class OutPutMessages(val text: String?, val type: String?)
