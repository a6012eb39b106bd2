package com.dranero.android.accessmanagement.iam.model.response

/** Answer of the tax-id check: whether a business with that tax id is registered already. */
data class ValidateResponse(val accountExists: Boolean = false)
