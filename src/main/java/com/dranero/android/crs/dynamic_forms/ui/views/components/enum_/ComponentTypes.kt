/*
 * Maps each text and choice field type enum to its service names, in declaration order.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components.enum_

object ComponentTypes {
    fun getTextTypeNames(): List<String> = TextType.values().map { it.type }
    fun getOptionTypeNames(): List<String> = OptionsType.values().map { it.type }
}
