/*
 * Turns the custom fields of a ticket-creation request into a flat list of named analytics
 * properties, and toPropertyMap folds Segment2 key/value pairs into a map. buildTicketFields walks
 * the request's fields, turns blank values into null, and picks a builder by field id. Plain
 * fields copy their value under a fixed key. Choice fields look the value up in a catalog or
 * compare it with a localized string, and emit a native/English pair. Symptom fields ignore the
 * value and instead read the selected checkboxes from the shared view model, matching them to
 * catalog labels by position.
 */
package com.dranero.android.crs.analytics2

import android.content.Context
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.api.ZendeskCreateTicketBR
import com.dranero.android.crs.model.CustomFieldValue
import com.dranero.android.crs.model.ticket.Segment2
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.util.getBeerCoolerMaintenanceSymptoms
import com.dranero.android.crs.util.getChangePaymentMethodList
import com.dranero.android.crs.util.getCurrentLocale
import com.dranero.android.crs.util.getCustomFields
import com.dranero.android.crs.util.getEnglishString
import com.dranero.android.crs.util.getProblemsWithSiteProblems
import com.dranero.android.crs.util.getPostMixMaintenanceSymptoms
import com.dranero.android.crs.util.getProductExchangeJustifications
import com.dranero.android.crs.util.getRefrigeratorMaintenanceSymptoms
import com.dranero.android.crs.util.getSalesTeamProblems
import com.dranero.android.crs.util.getString
import com.dranero.android.crs.util.getStringFromResources
import com.dranero.android.crs.util.getEnglishString
import com.dranero.android.crs.util.getStringsFromResources
import com.dranero.android.crs.util.nullIfBlank
import com.dranero.android.crs.util.translateToEnglish
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import java.util.Locale

// Maps each custom field of the ticket to the analytics properties it produces
fun buildTicketFields(model: NewTicketSharedViewModel?, ctx:Context , index: ZendeskCreateTicketBR?): List<SegmentCustomField> {
    val listField = mutableListOf<SegmentCustomField>()
    listField.clear()
    // A null request or a null field list gives an empty result. Fields are handled in request
    // order, and the output keeps that order.
    index?.customFields?.forEach {
        // This writes back into the field object, so the caller's request also holds null instead
        // of a blank value, and every builder below sees null.
        it.value = nullIfBlank(it.value)
        // Branches are tried top to bottom, and only the first whose id equals it.id runs.
        // getCustomFields() is called again for each comparison. A field whose id matches no
        // branch adds nothing.
        when (it.id) {
            getCustomFields()?.phoneNumberId -> {
                listField.add(buildPhoneNumberField(it))
            }
            getCustomFields()?.equipmentRegisterCodeId -> {
                listField.add(buildRegistrationNumberField(it))
            }
            getCustomFields()?.beerCoolerSymptomsListId -> {
                // The four symptom branches never read it.value; each one adds exactly two entries
                // taken from the view model's checkbox state.
                listField.addAll(buildBeerCoolerSymptomEntries(model, ctx))
            }
            getCustomFields()?.postMixSymptomsListId -> {
                listField.addAll(buildPostMixSymptomEntries(model, ctx))
            }
            getCustomFields()?.refrigeratorSymptomsListId -> {
                listField.addAll(buildRefrigeratorSymptomEntries(model, ctx))
            }
            getCustomFields()?.problemsWithSiteProblemsListId -> {
                listField.addAll(buildProblemsWithSiteEntries(model, ctx))
            }
            getCustomFields()?.equipmentBrandId -> {
                listField.add(buildBrandField(it))
            }
            getCustomFields()?.servicePeriodId -> {
                // The service-period and device-type branches always add two entries. The catalog
                // branches below add one pair per matching catalog entry, or nothing when none
                // match.
                listField.addAll(buildServicePeriodEntries(ctx, it))
            }
            getCustomFields()?.problemsWithSiteDeviceProblemId -> {
                listField.addAll(buildDeviceTypeEntries(ctx, it))
            }
            getCustomFields()?.contactNameId -> {
                listField.add(buildContactNameField(it))
            }
            getCustomFields()?.addressZipCodeId -> {
                listField.add(buildAddressZipCodeField(it))
            }
            getCustomFields()?.addressStateId -> {
                listField.add(buildAddressStateField(it))
            }
            getCustomFields()?.addressCityId -> {
                listField.add(buildAddressCityField(it))
            }
            getCustomFields()?.addressDistrictId -> {
                listField.add(buildAddressDistrictField(it))
            }
            getCustomFields()?.addressPublicPlaceId -> {
                listField.add(buildAddressStreetField(it))
            }
            getCustomFields()?.addressNumberId -> {
                listField.add(buildAddressNumberField(it))
            }
            getCustomFields()?.addressReferenceId -> {
                listField.add(buildAddressComplementField(it))
            }
            getCustomFields()?.exchangeJustifyId -> {
                listField.addAll(buildExchangeJustificationEntries(ctx, it))
            }
            getCustomFields()?.invoiceNumberId -> {
                listField.add(buildInvoiceIdField(it))
            }
            getCustomFields()?.creditLimitId -> {
                listField.add(buildCreditLimitField(it))
            }
            getCustomFields()?.salesTeamProblemsListId -> {
                listField.addAll(buildSalesTeamProblemEntries(ctx, it))
            }
            getCustomFields()?.desiredPaymentMethodId -> {
                listField.addAll(buildPaymentMethodEntries(ctx, it))
            }
            getCustomFields()?.desiredTermId -> {
                listField.add(buildPaymentTermField(it))
            }
        }
    }
    return listField
}

/**
 * Reads the checkbox list from model.getBilling(). For example, selections [false, true] produce
 * native and English problem_category entries built from the label of refrigerator catalog entry
 * 1.
 */
fun buildRefrigeratorSymptomEntries(model: NewTicketSharedViewModel?, ctx: Context) : ArrayList<SegmentCustomField>{
    val list = arrayListOf<SegmentCustomField>()
    val refrigeratorSymptoms: ArrayList<SelectableSymptom>? = model?.getBilling()?.value?.refrigeratorSymptom
    val selectedRefrigeratorSymptoms: ArrayList<String> = selectedRefrigeratorSymptoms(refrigeratorSymptoms)

    list.add(buildProblemCategoryNative(ctx, selectedRefrigeratorSymptoms))
    list.add(buildProblemCategoryEnglish(ctx, selectedRefrigeratorSymptoms(model?.getBilling()?.value?.refrigeratorSymptom)))

    return list
}

/**
 * Adds a native/English pair for every catalog entry whose tagValue equals the field value. With
 * no match, including a null value, the list stays empty and buildTicketFields adds nothing for
 * this field.
 */
fun buildSalesTeamProblemEntries(ctx: Context, field: CustomFieldValue): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()

    getSalesTeamProblems().forEach { salesTeamProblem ->
        if (salesTeamProblem.tagValue == field.value) {
            list.add(SegmentCustomField("problem_category_native", getStringFromResources(salesTeamProblem.label, ctx)))
            list.add(SegmentCustomField("problem_category_english", getEnglishString(salesTeamProblem.label, ctx)))
        }
    }

    return list
}

/**
 * The English entry is built from the same label list as the native one, passed through
 * translateToEnglish.
 */
fun buildProblemCategoryEnglish(ctx: Context, symptoms: ArrayList<String>): SegmentCustomField {
    return SegmentCustomField("problem_category_english", translateToEnglish(ctx, symptoms))
}

/**
 * The native entry resolves the label list through getStringsFromResources, which runs under the
 * app's current resources.
 */
fun buildProblemCategoryNative(ctx: Context, symptoms: ArrayList<String>): SegmentCustomField {
    return SegmentCustomField("problem_category_native", getStringsFromResources(ctx, symptoms))
}

/**
 * Only an exact match with the localized afternoon string selects afternoon; any other value, null
 * included, reports morning. Either way exactly two entries come back, both keyed by
 * period_selected.
 */
fun buildServicePeriodEntries(ctx: Context, field: CustomFieldValue): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()

    if (ctx.resources.getString(StringResourceIds.period_afternoon) == field.value) {
        list.add(SegmentCustomField("period_selected_native", getStringFromResources("period_afternoon", ctx)))
        list.add(SegmentCustomField("period_selected_english", getEnglishString("period_afternoon",ctx)))
    } else {
        list.add(SegmentCustomField("period_selected_native", getStringFromResources("period_morning",ctx)))
        list.add(SegmentCustomField("period_selected_english", getEnglishString("period_morning",ctx)))
    }

    return list
}

/**
 * Keys are written in list order, so a repeated key keeps its last value: [("a", 1), ("a", 2)]
 * becomes {a=2}. An empty list gives an empty map.
 */
fun toPropertyMap(mapProperty: List<Segment2>): HashMap<String, Any?> {
    val mapReturn = hashMapOf<String, Any?>()

    mapProperty.forEach {
        mapReturn[it.key] = it.value
    }

    return mapReturn
}

/**
 * Position i of the view-model list stands for entry i of the beer cooler catalog. So selections
 * [true, false, true] return the labels of catalog entries 0 and 2. The catalog must be at least
 * as long as the list.
 */
fun selectedBeerCoolerSymptoms(beerCooler: ArrayList<SelectableSymptom>?): ArrayList<String> {
    val names: ArrayList<String> = ArrayList()

    // The !! makes a null list throw NullPointerException, so a null model or null screen state
    // fails here rather than yielding no selections.
    for (i in 0 until beerCooler!!.size) {
        if (beerCooler[i].selected) {
            names.add(getBeerCoolerMaintenanceSymptoms()[i].label)
        }
    }

    return names
}

/**
 * Uses the same positional matching as the beer cooler version, against the refrigerator catalog.
 * A null list throws at the !!.
 */
fun selectedRefrigeratorSymptoms(refrigerator: ArrayList<SelectableSymptom>?): ArrayList<String> {
    val names: ArrayList<String> = ArrayList()

    for (i in 0 until refrigerator!!.size) {
        if (refrigerator[i].selected) {

            names.add(getRefrigeratorMaintenanceSymptoms()[i].label)
        }
    }

    return names
}

/**
 * Uses the same positional matching, against the post-mix catalog. A null list throws at the !!.
 */
fun selectedPostMixSymptoms(postMixList: ArrayList<SelectableSymptom>?): ArrayList<String> {
    val names: ArrayList<String> = ArrayList()

    for (i in 0 until postMixList!!.size) {
        if (postMixList[i].selected) {
            names.add(getPostMixMaintenanceSymptoms()[i].label)
        }
    }

    return names
}

/**
 * Uses the same positional matching, against the problems-with-site catalog. A null list throws at
 * the !!.
 */
fun selectedProblemsWithSiteSymptoms(site: ArrayList<SelectableSymptom>?): ArrayList<String> {
    val names: ArrayList<String> = ArrayList()

    for (i in 0 until site!!.size) {
        if (site[i].selected) {
            names.add(getProblemsWithSiteProblems()[i].label)
        }
    }

    return names
}

/**
 * The address builders copy the value unchanged, which is null after the blank check, under fixed
 * keys. Their casing differs (Address_city, but address_zip_code), so each key must be kept
 * exactly as written.
 */
fun buildAddressCityField(field: CustomFieldValue) = SegmentCustomField("Address_city", field.value)

fun buildAddressDistrictField(field: CustomFieldValue) = SegmentCustomField("Address_district", field.value)

fun buildAddressNumberField(field: CustomFieldValue) = SegmentCustomField("Address_number", field.value)

fun buildAddressStreetField(field: CustomFieldValue) = SegmentCustomField("Address_street", field.value)

fun buildAddressComplementField(field: CustomFieldValue) = SegmentCustomField("Address_complement", field.value)

fun buildAddressStateField(field: CustomFieldValue) = SegmentCustomField("Address_state", field.value)

fun buildAddressZipCodeField(field: CustomFieldValue) = SegmentCustomField("address_zip_code", field.value)

/**
 * Reads the checkbox list from model.getReasons(). The list is resolved twice, once for each of
 * the two entries, so both entries use the same selection.
 */
fun buildBeerCoolerSymptomEntries(model: NewTicketSharedViewModel?, ctx: Context): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()
    val beerCoolerSymptomList: ArrayList<SelectableSymptom>? = model?.getReasons()?.value?.beerCoolerSymptom
    val selectedBeerCoolerSymptoms: ArrayList<String> = selectedBeerCoolerSymptoms(beerCoolerSymptomList)

    list.add(buildProblemCategoryNative(ctx, selectedBeerCoolerSymptoms))
    list.add(buildProblemCategoryEnglish(ctx, selectedBeerCoolerSymptoms(model?.getReasons()?.value?.beerCoolerSymptom)))

    return list
}

/**
 * The single-value builders below copy field.value as it is, null included, under their own fixed
 * key.
 */
fun buildContactNameField(field: CustomFieldValue) = SegmentCustomField("contact_name", field.value)

fun buildCreditLimitField(field: CustomFieldValue) = SegmentCustomField("credit_limit", field.value)

/**
 * The match is made on the localized label lowercased in the current locale, or in the default
 * locale when getCurrentLocale() returns null. So a label resolving to "Cash" matches only the
 * value "cash". The native entry keeps the original casing.
 */
fun buildPaymentMethodEntries(ctx: Context, field: CustomFieldValue): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()

    getChangePaymentMethodList().forEach { changePaymentMethod ->
        val tagValue = getStringFromResources(changePaymentMethod.label, ctx).toLowerCase(getCurrentLocale() ?: Locale.getDefault())
        
        if (tagValue == field.value) {
            list.add(SegmentCustomField("payment_method_native", getStringFromResources(changePaymentMethod.label, ctx)))
            list.add(SegmentCustomField("payment_method_english", getEnglishString(changePaymentMethod.label, ctx)))
        }
    }

    return list
}

fun buildPaymentTermField(field: CustomFieldValue) = SegmentCustomField("payment_term", field.value)

fun buildBrandField(field: CustomFieldValue) = SegmentCustomField("Brand", field.value)

fun buildRegistrationNumberField(field: CustomFieldValue) = SegmentCustomField("registration_number", field.value)

/**
 * Adds a native/English pair for each catalog entry whose tagValue equals the field value; no
 * match gives an empty list.
 */
fun buildExchangeJustificationEntries(ctx: Context, field: CustomFieldValue): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()

    getProductExchangeJustifications().forEach { exchangeJustification ->
        if (exchangeJustification.tagValue == field.value) {
            list.add(SegmentCustomField("exchange_justification_native", getStringFromResources(exchangeJustification.label, ctx)))
            list.add(SegmentCustomField("exchange_justification_english", getEnglishString(exchangeJustification.label, ctx)))
        }
    }

    return list
}

fun buildInvoiceIdField(field: CustomFieldValue) = SegmentCustomField("invoice_id", field.value)

fun buildPhoneNumberField(field: CustomFieldValue) = SegmentCustomField("phone_number", field.value)

/**
 * Reads the checkbox list from model.getPlannedServiceRequest(). A null model leads to a null
 * list, which throws inside selectedPostMixSymptoms.
 */
fun buildPostMixSymptomEntries(model: NewTicketSharedViewModel?, ctx: Context): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()
    val postMixSymptom = model?.getPlannedServiceRequest()?.value?.postMixSymptom
    val selectedPostMixSymptoms: ArrayList<String> = selectedPostMixSymptoms(postMixSymptom)

    list.add(buildProblemCategoryNative(ctx, selectedPostMixSymptoms))
    list.add(buildProblemCategoryEnglish(ctx, selectedPostMixSymptoms(model?.getPlannedServiceRequest()?.value?.postMixSymptom)))

    return list
}

/**
 * This is also a two-way choice: only an exact match with the localized phone string selects
 * phone, and every other value, null included, reports computer. Both entries are always added.
 */
fun buildDeviceTypeEntries(ctx: Context, field: CustomFieldValue): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()

    if (ctx.resources.getString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_phone) == field.value) {
        list.add(SegmentCustomField("device_type_native", getString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_phone, ctx)))
        list.add(SegmentCustomField("device_type_english", getEnglishString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_phone, ctx)))
    } else {
        list.add(SegmentCustomField("device_type_native", getString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_computer, ctx)))
        list.add(SegmentCustomField("device_type_english", getEnglishString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_computer, ctx)))
    }

    return list
}

/**
 * Reads the checkbox list from model.getProblemDevice() and emits the same pair of
 * problem_category keys as the other symptom builders, so the analytics keys do not reveal which
 * field produced them.
 */
fun buildProblemsWithSiteEntries(model: NewTicketSharedViewModel?, ctx: Context): ArrayList<SegmentCustomField> {
    val list = arrayListOf<SegmentCustomField>()
    val problemsWithNovoParceiroAmbevSymptomList: ArrayList<SelectableSymptom>? = model?.getProblemDevice()?.value?.problemsWithNovoParceiroAmbevSymptom
    val selectedProblemsWithSiteSymptoms: ArrayList<String> = selectedProblemsWithSiteSymptoms(problemsWithNovoParceiroAmbevSymptomList)

    list.add(buildProblemCategoryNative(ctx, selectedProblemsWithSiteSymptoms))
    list.add(buildProblemCategoryEnglish(ctx, selectedProblemsWithSiteSymptoms(model?.getProblemDevice()?.value?.problemsWithNovoParceiroAmbevSymptom)))

    return list
}
