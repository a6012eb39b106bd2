package com.dranero.insights.core

/**
 * What the insights dashboard needs from the app: the selected account, whether sign-in goes through
 * IAM, and the IAM access token. The host sets it before it opens the dashboard.
 */
class Configuration private constructor() {
    var accountId: String = ""
    var isIamEnabled: Boolean = false
    var token: String = ""

    companion object {
        @JvmStatic
        val instance = Configuration()
    }
}
