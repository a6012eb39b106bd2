/*
 * Joins first and last name with a space; null parts become empty and trim removes the leftover
 * space.
 */
package com.dranero.android.accessmanagement.iam.utils

class StringHelper {
    companion object {
        fun getFullName(firstName: String?, lastName: String?): String {
            return "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
        }
    }
}
