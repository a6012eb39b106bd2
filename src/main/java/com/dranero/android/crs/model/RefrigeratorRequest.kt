/*
 * Holds the fields of a refrigerator service request on BaseRequest; every field is nullable and
 * defaults to null, so callers pass only the ones they have.
 */
package com.dranero.android.crs.model

import java.util.ArrayList

class RefrigeratorRequest(
    val refrigeratorSymptom: ArrayList<SelectableSymptom>? = null,
    val description: String? = null,
    val equipmentRecord: String? = null,
    val refrigeratorBrand: RefrigeratorBrand? = null,
    val servicePeriod: String? = null,
    val ownerContact: String? = null,
    val phone: String? = null,
    val address: Address2? = null
) : BaseRequest() {
    /**
     * Prints each field by name in brackets; the brand prints through its name property, so a null
     * brand prints as null.
     */
    override fun toString() = "[" +
        "refrigeratorSymptom = $refrigeratorSymptom}, " +
        "description = $description, " +
        "equipmentRecord = $equipmentRecord, " +
        "refrigeratorBrand = ${refrigeratorBrand?.name}, " +
        "servicePeriod = $servicePeriod, " +
        "ownerContact = $ownerContact, " +
        "phone = $phone, " +
        "address = $address" +
        "]"
}
