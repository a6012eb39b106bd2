package com.dranero.android.accessmanagement.iam

import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement

/**
 * The host app's supplier of the IAM instance, used by IdentityAccessManagement.getInstance()
 * when none was set up (or it was invalidated). One abstract getter, so Java passes a lambda.
 */
interface AppConfigCallback {
    val config: IdentityAccessManagement?
}
