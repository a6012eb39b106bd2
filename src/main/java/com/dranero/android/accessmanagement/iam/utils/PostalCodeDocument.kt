package com.dranero.android.accessmanagement.iam.utils

/** A postal code as typed in the business registration form; checked by [isValid]. */
data class PostalCode(val document: String)
