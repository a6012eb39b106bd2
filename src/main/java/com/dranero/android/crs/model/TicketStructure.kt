/*
 * Groups one JSON object's ticket categories, the option lists for several request types and the
 * optional custom fields into a single value. Several lists hold label-plus-code records such as
 * FirebaseSalesTeamProblem, and each JSON key matches its property name.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use that
 * constructor, so a key missing from the JSON leaves an empty list or a null customFields. The
 * properties are val, but each list is a mutable ArrayList that holders of this object can still
 * change.
 */
data class TicketStructure(

    @SerializedName("categories")
    val categories: ArrayList<TicketCategoryField> = arrayListOf(),

    @SerializedName("changePaymentMethodList")
    val changePaymentMethodList: ArrayList<FirebaseChangePaymentMethod> = arrayListOf(),

    @SerializedName("changePaymentTermList")
    val changePaymentTermList: ArrayList<FirebaseChangePaymentTerm> = arrayListOf(),

    @SerializedName("refrigeratorMaintenanceBrands")
    val refrigeratorMaintenanceBrands: ArrayList<FirebaseRefrigeratorMaintenanceBrand> = arrayListOf(),

    @SerializedName("refrigeratorMaintenanceSymptoms")
    val refrigeratorMaintenanceSymptoms: ArrayList<FirebaseRefrigeratorMaintenanceSymptom> = arrayListOf(),

    @SerializedName("beerCoolerMaintenanceSymptoms")
    val beerCoolerMaintenanceSymptoms: ArrayList<FirebaseBeerCoolerSymptom> = arrayListOf(),

    @SerializedName("postMixMaintenanceSymptoms")
    val postMixMaintenanceSymptoms: ArrayList<FirebasePostMixSymptom> = arrayListOf(),

    @SerializedName("salesTeamProblems")
    val salesTeamProblems: ArrayList<FirebaseSalesTeamProblem> = arrayListOf(),

    @SerializedName("productExchangeJustifications")
    val productExchangeJustifications: ArrayList<FirebaseProductExchangeJustification> = arrayListOf(),

    @SerializedName("problemsWithSiteProblems")
    val problemsWithSiteProblems: ArrayList<FirebaseProblemsWithSiteProblem> = arrayListOf(),

    @SerializedName("customFields")
    val customFields: TicketCustomField? = null

)
