/*
 * Two rating entry points, each holding a fixed string in method.
 */
package com.dranero.android.ratings.tracker

enum class EntryMethod(val method: String) {
    TICKET_DETAIL_SCREEN("ticket_details"),
    HISTORY_SCREEN("ticket_history")
}
