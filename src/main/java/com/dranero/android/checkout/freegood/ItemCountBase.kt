/*
 * Base type for the free-good list entries, carrying a fixed count.
 */
package com.dranero.android.checkout.freegood

abstract class ItemCountBase(val count: Int)
