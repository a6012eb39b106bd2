package com.dranero.android.crs.model

import com.dranero.android.crs.dynamic_forms.ui.views.components.ReviewCustomAddressField.Companion.AddressTypes

/** The address a ticket is about, part by part, as the user confirmed it. */
data class Address2(
    var zipCode: String? = null,
    var state: String? = null,
    var city: String? = null,
    var neighborhood: String? = null,
    var street: String? = null,
    var number: String? = null,
    var complement: String? = null,
    var addressComplete: String? = null
) {
    /** The part of the address that a form field's agent description names, or null. */
    fun getValue(key: String?): String? = when {
        key == null -> null
        key.startsWith(AddressTypes.ADDRESS_COMPLETE.type) -> addressComplete
        key == AddressTypes.ADDRESS_ZIP_CODE.type -> zipCode
        key == AddressTypes.ADDRESS_STATE.type -> state
        key == AddressTypes.ADDRESS_CITY.type -> city
        key == AddressTypes.ADDRESS_STREET.type -> street
        key == AddressTypes.ADDRESS_NUMBER.type -> number
        key == AddressTypes.ADDRESS_NEIGHBOR.type -> neighborhood
        key == AddressTypes.ADDRESS_COMPLEMENT.type -> complement
        else -> null
    }

    /** The state as the ticket service tags it: its initials, upper case. */
    fun getTagValueState(): String? = state?.trim()?.uppercase()
}
