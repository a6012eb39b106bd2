/*
 * Interest for an order: a total, a loan deduction and its Detail2 lines.
 */
package com.dranero.android.dataprovider.orchestrator.entities

data class Interest2(
    val total: Double,
    val loanDeduction: Double,
    val detail: List<Detail2>
) {
    override fun toString(): String = "Interest(total=$total, loanDeduction=$loanDeduction, detail=$detail)"
}
