/*
 * Holds a category name, which can be changed, plus optional sub-label and placeholder text.
 */
package com.dranero.android.crs.model

/**
 * The internal constructor limits creation to code in the same module.
 */
data class Category internal constructor(var categoryName: String, val subLabel: String?, val placeholder: String?)
