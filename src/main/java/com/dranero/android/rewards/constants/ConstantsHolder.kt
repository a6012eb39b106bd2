/*
 * Declares an empty class with a named, empty companion object.
 */
package com.dranero.android.rewards.constants

class ConstantsHolder {
    companion object HolderImpl
}
