/*
 * Holds the fields of a beer cooler service request on BaseRequest; every field is nullable and
 * defaults to null, so any subset can be given.
 */
package com.dranero.android.crs.model

import java.util.ArrayList

class BeerCoolerRequest(
    val beerCoolerSymptom: ArrayList<SelectableSymptom>? = null,
    val description: String? = null,
    val servicePeriod: String? = null,
    val ownerContact: String? = null,
    val phone: String? = null,
    val address: Address2? = null,
) : BaseRequest() {
    /**
     * Prints each field by name inside brackets, and null fields print as null.
     */
    override fun toString() = "[" +
        "beerCoolerSymptom = $beerCoolerSymptom, " +
        "description = $description, " +
        "servicePeriod = $servicePeriod, " +
        "ownerContact = $ownerContact, " +
        "phone = $phone, " +
        "address = $address" +
        "]"
}
