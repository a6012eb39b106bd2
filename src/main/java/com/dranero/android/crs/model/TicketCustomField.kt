/*
 * Holds one optional Long id per ticket field, each read from or written to a JSON key spelled the
 * same as its property. The class has no logic of its own: callers set the ids they know and hand
 * the object to Gson, which leaves null properties out of its output unless configured to
 * serialize nulls.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and Gson uses
 * it. Any key missing from the input therefore leaves its property null instead of failing. All
 * properties are var, so an instance can start empty and be filled in one field at a time.
 */
data class TicketCustomField(
    @SerializedName("problemDescriptionID")
    var problemDescriptionID: Long? = null,
    @SerializedName("phoneNumberId")
    var phoneNumberId: Long? = null,
    @SerializedName("problemTypeId")
    var problemTypeId: Long? = null,
    @SerializedName("creditLimitId")
    var creditLimitId: Long? = null,
    @SerializedName("desiredTermId")
    var desiredTermId: Long? = null,
    @SerializedName("desiredPaymentMethodId")
    var desiredPaymentMethodId: Long? = null,
    @SerializedName("invoiceNumberId")
    var invoiceNumberId: Long? = null,
    @SerializedName("exchangeJustifyId")
    var exchangeJustifyId: Long? = null,
    @SerializedName("addressZipCodeId")
    var addressZipCodeId: Long? = null,
    @SerializedName("addressStateId")
    var addressStateId: Long? = null,
    @SerializedName("addressCityId")
    var addressCityId: Long? = null,
    @SerializedName("addressDistrictId")
    var addressDistrictId: Long? = null,
    @SerializedName("addressPublicPlaceId")
    var addressPublicPlaceId: Long? = null,
    @SerializedName("addressNumberId")
    var addressNumberId: Long? = null,
    @SerializedName("addressReferenceId")
    var addressReferenceId: Long? = null,
    @SerializedName("servicePeriodId")
    var servicePeriodId: Long? = null,
    @SerializedName("equipmentRegisterCodeId")
    var equipmentRegisterCodeId: Long? = null,
    @SerializedName("contactNameId")
    var contactNameId: Long? = null,
    @SerializedName("refrigeratorSymptomsListId")
    var refrigeratorSymptomsListId: Long? = null,
    @SerializedName("equipmentBrandId")
    var equipmentBrandId: Long? = null,
    @SerializedName("beerCoolerSymptomsListId")
    var beerCoolerSymptomsListId: Long? = null,
    @SerializedName("postMixSymptomsListId")
    var postMixSymptomsListId: Long? = null,
    @SerializedName("salesTeamProblemsListId")
    var salesTeamProblemsListId: Long? = null,
    @SerializedName("productExchangeJustificationListId")
    var productExchangeJustificationListId: Long? = null,
    @SerializedName("problemsWithSiteProblemsListId")
    var problemsWithSiteProblemsListId: Long? = null,
    @SerializedName("problemsWithSiteDeviceProblemId")
    var problemsWithSiteDeviceProblemId: Long? = null
)
