/*
 * The attachment field type, named as the form service names it.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components.enum_

enum class FilesType(val type: String) {
    ATTACHMENT("attachment")
}
