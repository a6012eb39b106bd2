package app.res.drawable.core.network.utils

import java.util.UUID

object NetworkChecker {
    /** A new id for the requestTraceId header of one call. */
    @JvmStatic
    fun generateUUID(): String = UUID.randomUUID().toString()
}
