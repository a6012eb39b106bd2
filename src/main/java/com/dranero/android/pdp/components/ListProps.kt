/*
 * Holds the items a ListComponent shows, defaulting to an empty list.
 */
package com.dranero.android.pdp.components

data class ListProps<T : Props>(
    val items: List<T> = listOf()
): Props()
