/*
 * Carries a post-mix service request: selected symptoms, description, service period, owner
 * contact, phone and address. These are added to BaseRequest's data, and each field defaults to
 * null.
 */
package com.dranero.android.crs.model

import java.util.ArrayList

class PostMixRequest (
    var postMixSymptom: ArrayList<SelectableSymptom>? = null,
    var description: String? = null,
    var servicePeriod: String? = null,
    var ownerContact: String? = null,
    var phone: String? = null,
    var address: Address2? = null
): BaseRequest() {

    /**
     * Prints all six fields in bracketed "name = value" form; nulls print as null.
     */
    override fun toString(): String {
        return """[postMixSymptom = $postMixSymptom}, description = $description, servicePeriod = $servicePeriod, ownerContact = $ownerContact, phone = $phone, address = $address]"""
    }
}
