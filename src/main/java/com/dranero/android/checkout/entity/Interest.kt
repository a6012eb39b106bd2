/*
 * Keeps its totals and detail lines private, exposing only the first detail typed
 * DELIVERY_DATE_FEE, or null.
 */
package com.dranero.android.checkout.entity

import java.io.Serializable

data class Interest(
        private val total: Double,
        private val loanDeduction: Double,
        private val detail: List<Detail>
) : Serializable {

        fun getDeliveryDateFee(): Detail? {
                return  detail.firstOrNull {it.type == "DELIVERY_DATE_FEE"}
        }
}
