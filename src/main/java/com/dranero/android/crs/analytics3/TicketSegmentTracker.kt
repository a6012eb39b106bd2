/*
 * Builds one analytics property set for a newly submitted support ticket and hands it to the
 * configured tracker. sendTicketEvent first writes the common screen fields. It then picks one
 * put* helper by comparing the category value's string form with CategoryType constant names. That
 * helper reads a request object from one of the shared view model's live values, casts it to the
 * category's request type and copies its fields. Many fields are written twice: as the text shown
 * to the user ("native") and as an English equivalent. The English value is found by matching the
 * native text against localized resources and calling getEnglishString.
 */
package com.dranero.android.crs.analytics3

import android.content.Context
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.model.BeerCoolerAsepsisRequest
import com.dranero.android.crs.model.BeerCoolerRequest
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.ChangePaymentTermRequest
import com.dranero.android.crs.model.CreditLimitRequest
import com.dranero.android.crs.model.DeviceProblemRequest
import com.dranero.android.crs.model.InvoiceData
import com.dranero.android.crs.model.PostMixRequest
import com.dranero.android.crs.model.ProblemSummary
import com.dranero.android.crs.model.RefrigeratorRequest
import com.dranero.android.crs.model.SalesTeamRequest
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.util.getCountryFromLocale
import com.dranero.android.crs.util.getEnglishString
import com.dranero.android.crs.util.setPropertySafe
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import java.util.Properties

/**
 * Keeps only the Context, which serves both localized lookups through getString and English
 * lookups through getEnglishString. No other state is held, so nothing carries over from one
 * sendTicketEvent call to the next.
 */
class TicketSegmentTracker(private val context: Context) {

    /**
     * Only an exact match with the localized afternoon label yields the English afternoon string.
     * Any other value, null included, yields the English morning string.
     */
    private fun localizePeriod(value: String?): String? {
        return if (value == context.getString(StringResourceIds.period_afternoon)) {
            getEnglishString(StringResourceIds.period_afternoon, context)
        } else {
            getEnglishString(StringResourceIds.period_morning, context)
        }
    }

    // Builds "[name1, name2]" from the English names of the symptoms.
    private fun formatSymptomIds(list: List<SelectableSymptom>?): String {
        var resultString = "["
        // Each symptom appends its English name followed by ", ". For example, two symptoms A and
        // B give "[A, B, " before the trim below.
        list?.forEach { resultString += "${it.symptomsId?.let { symptomsId -> getEnglishString(symptomsId, context) }}, " }

        // A length above 1 means something was appended, so the trailing ", " is removed: "[A, B,
        // " becomes "[A, B]". A null or empty list leaves just "[", of length 1, and yields "[]".
        return if (resultString.length > 1) "${ resultString.dropLast(2) }]" else "$resultString]"
    }

    /**
     * The native value is the filtered list's own string form from the template, while the English
     * value comes from formatSymptomIds over the same filtered list. A null list makes the native
     * value the text "null" and the English value "[]".
     */
    private fun putProblemCategories(props: Properties, list: List<SelectableSymptom>?) {
        // Only symptoms with selected set to true are reported; unselected ones are dropped before
        // either key is written.
        val selectedSymptoms = list?.filter { it.selected }?.toMutableList()

        props.setPropertySafe("problem_category_native", "$selectedSymptoms")
        props.setPropertySafe("problem_category_english", formatSymptomIds(selectedSymptoms))
    }
    /**
     * Reads the beer cooler request from getReasons and copies its description, phone, period,
     * selected symptoms, owner contact and every address field. The value must be null or a
     * BeerCoolerRequest, otherwise the cast throws ClassCastException. When it is null,
     * description and phone become "" and the other request fields are passed on as null. Returns
     * the same props object it received.
     */
    private fun putBeerCoolerMaintenance(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getReasons().value.let {
            val request = it as BeerCoolerRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_beer_cooler_maintenance))
            // The English category is a fixed literal that does not depend on the locale, while
            // the native one comes from resources.
            props.setPropertySafe("support_category_english", "Beer cooler maintenance")
            props.setPropertySafe("period_selected_native", request?.servicePeriod)
            // The native period is written as the user saw it, and the English one is derived
            // through localizePeriod.
            props.setPropertySafe("period_selected_english", localizePeriod(request?.servicePeriod))
            putProblemCategories(props, request?.beerCoolerSymptom)
            props.setPropertySafe("contact_name", request?.ownerContact)
            props.setPropertySafe("address_zip_code", request?.address?.zipCode)
            props.setPropertySafe("address_state", request?.address?.state)
            props.setPropertySafe("address_city", request?.address?.city)
            props.setPropertySafe("address_district", request?.address?.neighborhood)
            props.setPropertySafe("address_street", request?.address?.street)
            props.setPropertySafe("address_number", request?.address?.number)
            props.setPropertySafe("address_complement", request?.address?.complement)
        }
        return props
    }

    /**
     * Re-reads getContactInfo and casts it to ChangePaymentTermRequest for each field group. Every
     * key therefore comes from whatever value is current when that group runs.
     */
    private fun putChangePaymentTerms(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getContactInfo().value.let {
            val request = it as ChangePaymentTermRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
        }
        shared.getContactInfo().value.let {
            val request = it as ChangePaymentTermRequest?
            props.setPropertySafe("phone_number", request?.phone ?: "")
        }
        props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_change_payment_method_term))
        props.setPropertySafe("support_category_english", "Change payment term and method")
        shared.getContactInfo().value.let {
            val request = it as ChangePaymentTermRequest?
            props.setPropertySafe("payment_method_native", request?.paymentMethod)
        }
        shared.getContactInfo().value.let {
            val request = it as ChangePaymentTermRequest?
            props.setPropertySafe("payment_method_english", when(request?.paymentMethod){
                context.getString(StringResourceIds.payment_method_money) -> getEnglishString(StringResourceIds.payment_method_money, context)
                context.getString(StringResourceIds.payment_method_check) -> getEnglishString(StringResourceIds.payment_method_check, context)
                else -> getEnglishString(StringResourceIds.payment_method_contact, context)
            })
        }
        shared.getContactInfo().value.let {
            val request = it as ChangePaymentTermRequest?
            props.setPropertySafe("payment_term", request?.paymentTerm)
        }
        return props
    }

    /**
     * Reads getContact as a CreditLimitRequest. A missing description, phone or desired limit is
     * written as "".
     */
    private fun putCreditLimitChange(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getContact().value.let {
            val request = it as CreditLimitRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_change_credit_limit))
            props.setPropertySafe("support_category_english", "credit_limit")
            props.setPropertySafe("credit_limit", request?.desiredCreditLimit ?: "")
        }
        return props
    }
    /**
     * Reads getPlannedServiceRequest as a PostMixRequest and writes the same field set as the beer
     * cooler maintenance helper: symptoms, period, contact and full address.
     */
    private fun putPostMixMaintenance(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getPlannedServiceRequest().value.let {
            val request = it as PostMixRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_post_mix_maintenance))
            props.setPropertySafe("support_category_english", "Post mix maintenance")
            putProblemCategories(props, request?.postMixSymptom)
            props.setPropertySafe("period_selected_native", request?.servicePeriod)
            props.setPropertySafe("period_selected_english", localizePeriod(request?.servicePeriod))
            props.setPropertySafe("contact_name", request?.ownerContact)
            props.setPropertySafe("address_zip_code", request?.address?.zipCode)
            props.setPropertySafe("address_state", request?.address?.state)
            props.setPropertySafe("address_city", request?.address?.city)
            props.setPropertySafe("address_district", request?.address?.neighborhood)
            props.setPropertySafe("address_street", request?.address?.street)
            props.setPropertySafe("address_number", request?.address?.number)
            props.setPropertySafe("address_complement", request?.address?.complement)
        }
        return props
    }
    /**
     * Reads getJustificationData as a BeerCoolerAsepsisRequest. Only description, phone and the
     * fixed category pair are written here; there are no symptoms, period or address.
     */
    private fun putBeerCoolerAsepsis(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getJustificationData().value.let {
            val request = it as BeerCoolerAsepsisRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_beer_cooler_preventive_asepsis))
            props.setPropertySafe("support_category_english", "Beer cooler preventive asepsis")
        }
        return props
    }
    /**
     * Writes the category pair before touching the view model, so both category keys are set even
     * when getInvoice holds null.
     */
    private fun putPostMixAsepsis(props: Properties, shared: NewTicketSharedViewModel): Properties {
        props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_post_mix_preventive_asepsis))
        props.setPropertySafe("support_category_english", "Post mix preventive asepsis")

        // The invoice value is cast to InvoiceData; only its description and phone are copied,
        // with "" as the fallback for each.
        shared.getInvoice().value.let {
            val request = it as InvoiceData?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
        }

        return props
    }
    /**
     * Reads getProblemDevice as a DeviceProblemRequest and records the selected symptoms plus the
     * device type in both native and English form.
     */
    private fun putPartnerAppProblems(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getProblemDevice().value.let {
            val request = it as DeviceProblemRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_problems_with_site_app_novo_parceiro_ambev))
            props.setPropertySafe("support_category_english", "Problems with Retailer App")
            putProblemCategories(props, request?.problemsWithNovoParceiroAmbevSymptom)
            props.setPropertySafe("device_type_native", request?.deviceProblem)
            // The English device type is the computer string only when the native value equals the
            // localized computer label. Anything else, null included, becomes the phone string.
            props.setPropertySafe("device_type_english", when(request?.deviceProblem) {
                context.getString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_computer) ->
                    getEnglishString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_computer, context)
                else -> getEnglishString(StringResourceIds.problems_with_novo_parceiro_ambev_device_problem_phone, context)
            })
            // For this category, quantity_attached is written unconditionally as an empty string.
            props.setPropertySafe("quantity_attached", "")
        }
        return props
    }
    /**
     * Reads getSymptomSummary as a ProblemSummary and adds the invoice number, with "" when it is
     * missing, and the exchange justification.
     */
    private fun putProductExchange(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getSymptomSummary().value.let {
            val request = it as ProblemSummary?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_product_exchange))
            props.setPropertySafe("support_category_english", "Product exchange")
            props.setPropertySafe("invoice_id", request?.invoiceNumber ?: "")
            props.setPropertySafe("exchange_justification_native", request?.exchangeJustification)
            // Four localized justification labels are checked in order, and the first match gives
            // its English string. Any other value, null included, falls through to the damaged
            // string.
            props.setPropertySafe("exchange_justification_english", when(request?.exchangeJustification) {
                context.getString(StringResourceIds.product_exchange_justification_wrong) ->
                    getEnglishString(StringResourceIds.product_exchange_justification_wrong, context)
                context.getString(StringResourceIds.product_exchange_justification_broken) ->
                    getEnglishString(StringResourceIds.product_exchange_justification_broken, context)
                context.getString(StringResourceIds.product_exchange_justification_violated) ->
                    getEnglishString(StringResourceIds.product_exchange_justification_violated, context)
                context.getString(StringResourceIds.product_exchange_justification_out_of_expiration_date) ->
                    getEnglishString(StringResourceIds.product_exchange_justification_out_of_expiration_date, context)
                else -> getEnglishString(StringResourceIds.product_exchange_justification_damaged, context)
            })
        }
        return props
    }

    /**
     * Reads getBilling as a RefrigeratorRequest. Besides the maintenance fields shared with the
     * post mix and beer cooler helpers, it adds registration_number from equipmentRecord and brand
     * from the refrigerator brand's name.
     */
    private fun putRefrigeratorMaintenance(props: Properties, shared: NewTicketSharedViewModel): Properties {
        shared.getBilling().value.let {
            val request = it as RefrigeratorRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_beer_soda_refrigerator_maintenance))
            props.setPropertySafe("support_category_english", "Refrigerator maintenance")
            props.setPropertySafe("registration_number", request?.equipmentRecord)
            putProblemCategories(props, request?.refrigeratorSymptom)
            props.setPropertySafe("brand", request?.refrigeratorBrand?.name)
            props.setPropertySafe("period_selected_native", request?.servicePeriod)
            props.setPropertySafe("period_selected_english", localizePeriod(request?.servicePeriod))
            props.setPropertySafe("contact_name", request?.ownerContact)
            props.setPropertySafe("address_zip_code", request?.address?.zipCode)
            props.setPropertySafe("address_state", request?.address?.state)
            props.setPropertySafe("address_city", request?.address?.city)
            props.setPropertySafe("address_district", request?.address?.neighborhood)
            props.setPropertySafe("address_street", request?.address?.street)
            props.setPropertySafe("address_number", request?.address?.number)
            props.setPropertySafe("address_complement", request?.address?.complement)
        }
        return props
    }
    private fun putSalesTeamNoShow(props: Properties, shared: NewTicketSharedViewModel): Properties {
        // The problem type is read once here and reused for both problem_category keys. Unlike
        // other helpers, this one does not call putProblemCategories, so the native value is the
        // single selected type rather than a bracketed list.
        val problemType = (shared.getTicketDetails().value as SalesTeamRequest?)?.problemType
        shared.getTicketDetails().value.let {
            val request = it as SalesTeamRequest?
            props.setPropertySafe("description_text", request?.description ?: "")
            props.setPropertySafe("phone_number", request?.phone ?: "")
            props.setPropertySafe("support_category_native", context.getString(StringResourceIds.category_br_sales_team_didnt_show_up))
            props.setPropertySafe("support_category_english", "The sales team did not show up")
            props.setPropertySafe("problem_category_native", problemType)
            // A native value matching the localized "more frequency" label gives its English
            // string, and one matching the "scheduled day" label gives that string. Any other
            // value, null included, maps to the "no service" string.
            props.setPropertySafe("problem_category_english", when(problemType) {
                context.getString(StringResourceIds.problem_type_want_more_frequency) ->
                    getEnglishString(StringResourceIds.problem_type_want_more_frequency, context)
                context.getString(StringResourceIds.problem_type_didnt_happen_on_scheduled_day) ->
                    getEnglishString(StringResourceIds.problem_type_didnt_happen_on_scheduled_day, context)
                else -> getEnglishString(StringResourceIds.problem_type_there_was_no_service, context)
            })
        }
        return props
    }

    /**
     * Sends exactly one tracking call per invocation when a tracker is configured. An empty error
     * means a normal submission; a non-empty one is recorded as submit_error.
     */
    fun sendTicketEvent(sharedViewModel: NewTicketSharedViewModel, error: String) {
        val props = Properties()
        // referrer is always sent as an empty string.
        props.setPropertySafe("referrer", "")
        // Falls back to "BR" when the locale gives no country.
        props.setPropertySafe("app_instance", getCountryFromLocale() ?: "BR")
        props.setPropertySafe("screen_name", "New Request")

        // Matching works only when the category value's toString equals an enum constant name. A
        // null value becomes the text "null", matches no branch, and leaves only the common fields
        // plus any submit_error.
        val category = sharedViewModel.getCategory().value.toString()
        // Each helper's return value is ignored; the helpers work by mutating props in place, and
        // at most one of them runs.
        if (category == CategoryType.SALES_TEAM_DIDNT_SHOW_UP.name){
            putSalesTeamNoShow(props, sharedViewModel)
        } else if (category == CategoryType.PRODUCT_EXCHANGE.name) {
            putProductExchange(props, sharedViewModel)
        } else if (category == CategoryType.CREDIT_LIMIT_CHANGE.name) {
            putCreditLimitChange(props, sharedViewModel)
        } else if (category == CategoryType.CHANGE_PAYMENT_TERM_METHOD.name) {
            putChangePaymentTerms(props, sharedViewModel)
        } else if (category == CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER.name) {
            putBeerCoolerAsepsis(props, sharedViewModel)
        } else if (category == CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX.name) {
            putPostMixAsepsis(props, sharedViewModel)
        } else if (category == CategoryType.POST_MIX_MAINTENANCE.name) {
            putPostMixMaintenance(props, sharedViewModel)
        } else if (category == CategoryType.REFRIGERATOR_MAINTENANCE.name) {
            putRefrigeratorMaintenance(props, sharedViewModel)
        } else if (category == CategoryType.BEER_COOLER_MAINTENANCE.name) {
            putBeerCoolerMaintenance(props, sharedViewModel)
        } else if (category == CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV.name) {
            putPartnerAppProblems(props, sharedViewModel)
        }

        // A non-empty error adds submit_error and goes through trackPropertiesAction, while an
        // empty one goes through trackPropertiesEvent without that key. If appConfig or
        // segmentEvents is null, the safe calls skip sending entirely.
        if (error.isNotEmpty()) {
            props.setPropertySafe("submit_error", error)
            Configuration.instance.appConfig?.segmentEvents?.trackPropertiesAction(props)
        } else {
            Configuration.instance.appConfig?.segmentEvents?.trackPropertiesEvent(props)
        }
    }
}
