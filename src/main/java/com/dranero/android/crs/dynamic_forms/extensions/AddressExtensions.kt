/*
 * Converts address data between keyed strings and the Address and Address2 models, and detects
 * fields tied to the complete-address type. addressValues copies values from a map keyed by
 * AddressTypes type strings onto an Address2. getAddressComplete flattens an Address into one
 * comma-separated line. hasAddressCompleteField tests a Field's first referencia entry with
 * isAddressCompleteType.
 */
package com.dranero.android.crs.dynamic_forms.extensions

import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.ui.views.components.ReviewCustomAddressField.Companion.AddressTypes
import com.dranero.android.crs.model.Address
import com.dranero.android.crs.model.Address2

/**
 * Walks every AddressTypes entry and overwrites the matching Address2 property only when the map
 * holds a non-null, non-empty value for that key. Missing, null or empty entries leave the
 * property as it was, so an empty map changes nothing. Map keys that match no AddressTypes type
 * are ignored.
 */
fun Address2.addressValues(arrayAddress: Map<String?, String?>) {
    AddressTypes.values().forEach {
        when (it.type) {
            AddressTypes.ADDRESS_COMPLETE.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_COMPLETE.type].isNullOrEmpty().not()){
                    this.addressComplete = arrayAddress[AddressTypes.ADDRESS_COMPLETE.type]
                }
            }
            AddressTypes.ADDRESS_ZIP_CODE.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_ZIP_CODE.type].isNullOrEmpty().not()){
                    this.zipCode = arrayAddress[AddressTypes.ADDRESS_ZIP_CODE.type]
                }
            }
            AddressTypes.ADDRESS_STATE.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_STATE.type].isNullOrEmpty().not()){
                    this.state = arrayAddress[AddressTypes.ADDRESS_STATE.type]
                }
            }
            AddressTypes.ADDRESS_NEIGHBOR.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_NEIGHBOR.type].isNullOrEmpty().not()){
                    this.neighborhood = arrayAddress[AddressTypes.ADDRESS_NEIGHBOR.type]
                }
            }
            AddressTypes.ADDRESS_NUMBER.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_NUMBER.type].isNullOrEmpty().not()){
                    this.number = arrayAddress[AddressTypes.ADDRESS_NUMBER.type]
                }
            }
            AddressTypes.ADDRESS_CITY.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_CITY.type].isNullOrEmpty().not()){
                    this.city = arrayAddress[AddressTypes.ADDRESS_CITY.type]
                }
            }
            AddressTypes.ADDRESS_COMPLEMENT.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_COMPLEMENT.type].isNullOrEmpty().not()){
                    this.complement = arrayAddress[AddressTypes.ADDRESS_COMPLEMENT.type]
                }
            }
            AddressTypes.ADDRESS_STREET.type -> {
                if(arrayAddress[AddressTypes.ADDRESS_STREET.type].isNullOrEmpty().not()){
                    this.street = arrayAddress[AddressTypes.ADDRESS_STREET.type]
                }
            }
        }
    }
}

/**
 * This is a prefix match, so any string that starts with the ADDRESS_COMPLETE type string counts,
 * not only an exact match.
 */
fun String.isAddressCompleteType(): Boolean {
    return this.startsWith(AddressTypes.ADDRESS_COMPLETE.type)
}

fun Field.hasAddressCompleteField(): Boolean {
    // The empty check runs first, so index 0 is read only when at least one entry exists. Later
    // entries are never consulted.
    return !this.referencia.isNullOrEmpty() && this.referencia[0].agentDescription.isAddressCompleteType()
}

fun Address.getAddressComplete(): String {
    // Splits on every comma, and only exactly three parts fill street, number and neighborhood, in
    // that order. Any other count leaves all three null.
    val addressLineOneList = this.addressLineOne?.split(",")
    val city = this.city?.trim()
    val state = this.state?.trim()
    val zip = this.zipCode?.trim()
    val complement = this.addressLineTwo?.trim()
    val number = addressLineOneList?.takeIf { it.size == 3 }?.get(1)?.trim()
    val street = addressLineOneList?.takeIf { it.size == 3 }?.get(0)?.trim()
    val neighborhood = addressLineOneList?.takeIf { it.size == 3 }?.get(2)?.trim()
    // For example, "Main St, 10, Centro" with city "Rio" and every other part null gives "Main St,
    // 10, Centro, Rio".
    return StringBuilder("").also {
        // Null parts are skipped, and the first part present has no leading separator.
        listOf(street, number, neighborhood, city, state, zip, complement).forEach { part ->
            part?.let { s ->
                it.append(if (it.isEmpty()) s else ", $s")
            }
        }
    }.toString()
}
