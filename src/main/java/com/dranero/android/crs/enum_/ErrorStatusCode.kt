package com.dranero.android.crs.enum_

enum class ErrorStatusCode(val code: Int) {
    /** A successful answer with no items. */
    EMPTY(204)
}
