package com.dranero.android.crs.model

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

    /** The part of the address that a form field's agent description names, or null. */
    fun getValue(agentDescription: String?): String? = toMaintenanceAddress().getValue(agentDescription)

    /** The address part by part; line one splits into street, number and neighborhood. */
    fun toMaintenanceAddress(): Address2 {
        val parts = addressLineOne?.split(",")?.takeIf { it.size == 3 }?.map { it.trim() }
        return Address2(
            zipCode = zipCode,
            state = state,
            city = city,
            neighborhood = parts?.get(2),
            street = parts?.get(0),
            number = parts?.get(1),
            complement = addressLineTwo
        )
    }
}
