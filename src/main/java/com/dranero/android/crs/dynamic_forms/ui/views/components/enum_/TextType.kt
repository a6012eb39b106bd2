package com.dranero.android.crs.dynamic_forms.ui.views.components.enum_

/** Text field types, as the form service names them. */
enum class TextType(val type: String) {
    TEXT("text"),
    NUMBER("number"),
    INTEGER("integer"),
    PHONE("phone"),
    CURRENCY("currency"),
    DECIMAL("decimal"),
    TEXTAREA("textarea"),
    DESCRIPTION("description"),
    DATE("date")
}
