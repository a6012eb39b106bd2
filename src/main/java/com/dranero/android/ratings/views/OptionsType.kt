/*
 * Tells whether a set of rating options allows one pick or several.
 */
package com.dranero.android.ratings.views

enum class OptionsType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE
}
