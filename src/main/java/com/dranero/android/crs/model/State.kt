/*
 * Pairs a state's full name with its initials, both non-null.
 */
package com.dranero.android.crs.model

data class State(val name: String, val initials: String)
