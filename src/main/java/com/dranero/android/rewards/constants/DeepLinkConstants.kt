/*
 * Defines the deep-link parameter keys, each with alias names tried in order, and the pages a link
 * can name, each with a tab index.
 */
package com.dranero.android.rewards.constants

open class DeepLinkConstants {
    enum class Keys(vararg val key: String) {
        PAGE("page", "section", "tabName"),
        CHALLENGE_ID("challengeId", "id")
    }

    enum class Pages(val value: String,
                     val tabIndex: Int) {
        PURCHASE("purchase", 0),
        CHALLENGES("challenges", 1),
        REDEEM("redemption", 2),
        TRANSACTION_HISTORY("transactionhistory", -1);

        companion object {
            /**
             * Scans every page for an exact, case-sensitive match; a null or unknown value returns
             * null.
             */
            fun fromValue(value: String?): Pages? {
                Pages.values().forEach {
                    if(it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
