package com.dranero.android.crs.model

import com.dranero.android.crs.dynamic_forms.extensions.getAddressComplete
import com.dranero.android.crs.dynamic_forms.ui.views.components.ReviewCustomAddressField.Companion.AddressTypes

/**
 * The account's delivery address as the host app hands it in; line one reads
 * "street, number, neighborhood".
 */
class Address {
    var addressID: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var contactName: String? = null
    var contactNumber: String? = null
    var addressLineOne: String? = null
    var addressLineTwo: String? = null

    private fun lineOnePart(index: Int): String? =
        addressLineOne?.split(",")?.takeIf { it.size == 3 }?.get(index)?.trim()

    /** The part of the address that a form field's agent description names, or null. */
    fun getValue(agentDescription: String?): String? = when {
        agentDescription == null -> null
        agentDescription.startsWith(AddressTypes.ADDRESS_COMPLETE.type) -> getAddressComplete()
        agentDescription == AddressTypes.ADDRESS_ZIP_CODE.type -> zipCode
        agentDescription == AddressTypes.ADDRESS_STATE.type -> state
        agentDescription == AddressTypes.ADDRESS_CITY.type -> city
        agentDescription == AddressTypes.ADDRESS_STREET.type -> lineOnePart(0)
        agentDescription == AddressTypes.ADDRESS_NUMBER.type -> lineOnePart(1)
        agentDescription == AddressTypes.ADDRESS_NEIGHBOR.type -> lineOnePart(2)
        agentDescription == AddressTypes.ADDRESS_COMPLEMENT.type -> addressLineTwo
        else -> null
    }

    fun toMaintenanceAddress(): Address2 = Address2(
        zipCode = zipCode,
        state = state,
        city = city,
        neighborhood = lineOnePart(2),
        street = lineOnePart(0),
        number = lineOnePart(1),
        complement = addressLineTwo,
        addressComplete = getAddressComplete()
    )
}
