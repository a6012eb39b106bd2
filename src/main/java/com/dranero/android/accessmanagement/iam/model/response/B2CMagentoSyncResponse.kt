package com.dranero.android.accessmanagement.iam.model.response

/** Answer of the B2C-Magento sync: the account ids now linked to the B2C user. */
data class B2CMagentoSyncResponse(val accountIds: List<String>? = null)
