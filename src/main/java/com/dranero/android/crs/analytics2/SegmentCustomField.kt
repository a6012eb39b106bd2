/*
 * Pairs an optional key with an optional value of any type.
 */
package com.dranero.android.crs.analytics2

data class SegmentCustomField(val key: String?, val value: Any?)
