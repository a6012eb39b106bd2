/*
 * Declares an empty class with an unnamed, empty companion object.
 */
package com.dranero.android.rewards.constants

class EmptyConstants {
    companion object
}
