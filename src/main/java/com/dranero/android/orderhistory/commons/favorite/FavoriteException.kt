/*
 * An unchecked exception that carries only a message.
 */
package com.dranero.android.orderhistory.commons.favorite

class FavoriteException(message: String) : RuntimeException(message)
