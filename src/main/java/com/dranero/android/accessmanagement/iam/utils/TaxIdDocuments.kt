package com.dranero.android.accessmanagement.iam.utils

import com.dranero.android.accessmanagement.iam.extensions.getNumbers

/** Brazilian individual tax id: 11 digits, the last two mod-11 check digits. */
class CPF(private val value: String) {
    fun isValid(): Boolean = isValidTaxId(value.getNumbers(), listOf(10, 9, 8, 7, 6, 5, 4, 3, 2), listOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2))
}

/** Brazilian company tax id: 14 digits, the last two mod-11 check digits. */
class CNPJ(private val value: String) {
    fun isValid(): Boolean = isValidTaxId(value.getNumbers(), listOf(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2), listOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2))
}

private fun isValidTaxId(digits: String, firstWeights: List<Int>, secondWeights: List<Int>): Boolean {
    if (digits.length != secondWeights.size + 1 || digits.all { it == digits[0] }) return false
    fun check(weights: List<Int>): Int {
        val rest = weights.indices.sumOf { (digits[it] - '0') * weights[it] } % 11
        return if (rest < 2) 0 else 11 - rest
    }
    return check(firstWeights) == digits[firstWeights.size] - '0' && check(secondWeights) == digits[secondWeights.size] - '0'
}
