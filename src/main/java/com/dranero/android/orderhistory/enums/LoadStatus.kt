/*
 * Two values: a load still running, or one that succeeded.
 */
package com.dranero.android.orderhistory.enums

enum class LoadStatus {
    LOADING,
    SUCCESS
}
