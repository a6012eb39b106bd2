/*
 * Sorts ReasonResponse values by their order field; any other element type fails the cast.
 */
package com.dranero.android.orderhistory.ui.ordercancellation

import com.dranero.android.orderhistory.models.api.ReasonResponse

class OrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ReasonResponse).order, (o2 as ReasonResponse).order)
    }
}
