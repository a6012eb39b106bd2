/*
 * Maps each rating parameter to its string key; ENTRY_METHOD uses snake case.
 */
package com.dranero.android.crs.util.extensions

enum class RatingServiceData(val value: String) {
    USE_CASE_TYPE("useCaseType"),
    USE_CASE_ID("useCaseId"),
    ENTRY_METHOD("entry_method");
}
