/*
 * Turns the answers stored in a shared new-ticket view model into a ZendeskCreateTicketBR request.
 * createTicket is the public entry point. It reads the chosen CategoryType and picks three things
 * for it: the matching private field builder, the organisation-name string resource and the view
 * model slot that supplies the description. It then adds the user id and form id. Each builder
 * returns an ordered list of CustomFieldValue pairs, with ids from getCustomFields() and values
 * from the view model. Three maintenance categories put the shared address fields first, and the
 * symptom-list categories turn positional selection flags into configured tag values. The object
 * keeps no state, so every call reads the view model again.
 */
package com.dranero.android.crs

import android.content.Context
import com.dranero.android.crs.api.ZendeskCreateTicketBR
import com.dranero.android.crs.api.ZendeskTicketComment
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.CustomFieldValue
import com.dranero.android.crs.model.FirebaseBeerCoolerSymptom
import com.dranero.android.crs.model.FirebasePostMixSymptom
import com.dranero.android.crs.model.FirebaseProblemsWithSiteProblem
import com.dranero.android.crs.model.FirebaseRefrigeratorMaintenanceSymptom
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.util.InputFormatter
import com.dranero.android.crs.util.getBeerCoolerMaintenanceSymptoms
import com.dranero.android.crs.util.getCategoryLabelOrDefault
import com.dranero.android.crs.util.getCustomFields
import com.dranero.android.crs.util.getPostMixMaintenanceSymptoms
import com.dranero.android.crs.util.getProblemsWithSiteProblems
import com.dranero.android.crs.util.getRefrigeratorMaintenanceSymptoms
import com.dranero.android.crs.util.getStringFromResources
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import java.util.Locale

/**
 * The builders are private, so createTicket is the only way to reach them. Each category's field
 * order and id choices are therefore fixed in one place.
 */
internal object TicketFormBuilder {

    /**
     * Produces exactly seven entries in a fixed order: zip, state, city, district, public place,
     * number and reference. If there is no address, the ids are still sent. The zip value becomes
     * an empty string and the other six values become null.
     */
    private fun buildAddressFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            // The address is read once and reused for all seven entries. Each field id comes from
            // getCustomFields(), which can return null. In that case every id is null.
            val address = model.getMaintenanceAddress().value
            add(
                CustomFieldValue(
                    getCustomFields()?.addressZipCodeId,
                    InputFormatter.stripFormatting(address?.zipCode.orEmpty())
                )
            )
            add(CustomFieldValue(getCustomFields()?.addressStateId, address?.state))
            add(CustomFieldValue(getCustomFields()?.addressCityId, address?.city))
            add(CustomFieldValue(getCustomFields()?.addressDistrictId, address?.neighborhood))
            add(CustomFieldValue(getCustomFields()?.addressPublicPlaceId, address?.street))
            // Only the house number is trimmed. The other address parts are passed through exactly
            // as entered.
            add(CustomFieldValue(getCustomFields()?.addressNumberId, address?.number?.trim()))
            add(CustomFieldValue(getCustomFields()?.addressReferenceId, address?.complement))
        }

    private fun buildBeerCoolerFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            // The address entries come first, so the category entry is always the eighth item in
            // the beer cooler list.
            addAll(buildAddressFields(model))
            val category = model.getCategories().value
            // Every category builder adds this same pair from getCategories(). It is the selected
            // category's own field id and tag. The same object supplies the form id later in
            // createTicket.
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            // This is the same getReasons() slot that createTicket reads for the beer cooler
            // description. The fields and the comment text therefore come from one request object.
            val beerCoolerRequest = model.getReasons().value
            add(
                CustomFieldValue(
                    getCustomFields()?.beerCoolerSymptomsListId,
                    selectedBeerCoolerSymptoms(beerCoolerRequest?.beerCoolerSymptom)
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.servicePeriodId,
                    beerCoolerRequest?.servicePeriod.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.contactNameId,
                    beerCoolerRequest?.ownerContact.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(beerCoolerRequest?.phone.orEmpty())
                )
            )
        }

    // Selection flags are positional: each selected index maps to the configured symptom at the same index.
    private fun selectedBeerCoolerSymptoms(list: ArrayList<SelectableSymptom>?) =
        ArrayList<String>().apply {
            // A null or empty selection list ends the function early. The field is then sent with
            // an empty list, never null.
            if (list.isNullOrEmpty()) return@apply
            list.indices.forEach { index ->
                if (list[index].selected) {
                    // The configured symptom list is fetched again for each selected index. The
                    // cast on the next line requires every configured entry at that position to be
                    // a FirebaseBeerCoolerSymptom.
                    val symptoms = getBeerCoolerMaintenanceSymptoms()
                    val symptom = symptoms[index] as FirebaseBeerCoolerSymptom
                    // A configured symptom with no tag still adds an empty string. The result
                    // therefore always has one entry per selected flag. For example, flags [false,
                    // true, true] produce the tags at configured positions 1 and 2.
                    val tagValue = symptom.tagValue ?: ""
                    add(tagValue)
                }
            }
        }

    /**
     * This builder needs the Context because the reason label is a resource key that must be
     * resolved to display text before it is sent.
     */
    private fun buildPaymentTermFields(
        model: NewTicketSharedViewModel,
        context: Context
    ): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            // The reason label is resolved through the resources and then lowercased with the
            // device's default locale. The result can therefore differ between device locales.
            add(
                CustomFieldValue(
                    getCustomFields()?.desiredPaymentMethodId,
                    getStringFromResources(
                        model.getReason().value?.label.orEmpty(),
                        context
                    ).lowercase(Locale.getDefault())
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.desiredTermId,
                    model.getBrand().value?.label?.toInt() ?: ""
                )
            )
            // The phone for this category comes from getContactInfo(), the same slot that
            // createTicket uses for the description.
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(model.getContactInfo().value?.phone.orEmpty())
                )
            )
        }

    /**
     * This builder produces three entries: the category, the requested credit limit and the phone.
     * Both values come from getContact().
     */
    private fun buildCreditLimitFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            val creditRequest = model.getContact().value
            add(
                CustomFieldValue(
                    getCustomFields()?.creditLimitId,
                    InputFormatter.stripToNumber(creditRequest?.desiredCreditLimit.orEmpty())
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(creditRequest?.phone.orEmpty())
                )
            )
        }

    /**
     * Same layout as the beer cooler builder: address first, then category, symptoms, service
     * period, contact name and phone. Here every value comes from getPlannedServiceRequest().
     */
    private fun buildPostMixFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            addAll(buildAddressFields(model))
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            val postMixRequest = model.getPlannedServiceRequest().value
            add(
                CustomFieldValue(
                    getCustomFields()?.postMixSymptomsListId,
                    selectedPostMixSymptoms(postMixRequest?.postMixSymptom)
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.servicePeriodId,
                    postMixRequest?.servicePeriod.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.contactNameId,
                    postMixRequest?.ownerContact.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(postMixRequest?.phone.orEmpty())
                )
            )
        }

    // Selection flags are positional: each selected index maps to the configured symptom at the same index.
    private fun selectedPostMixSymptoms(list: ArrayList<SelectableSymptom>?) =
        ArrayList<String>().apply {
            if (list.isNullOrEmpty()) return@apply
            list.indices.forEach { index ->
                if (list[index].selected) {
                    // Same positional rule as the beer cooler version, but against the post-mix
                    // configuration. The cast requires FirebasePostMixSymptom at every selected
                    // index.
                    val symptoms = getPostMixMaintenanceSymptoms()
                    val symptom = symptoms[index] as FirebasePostMixSymptom
                    val tagValue = symptom.tagValue ?: ""
                    add(tagValue)
                }
            }
        }

    /**
     * The smallest kind of form: only the category and a phone. The phone comes from
     * getJustificationData(), which also supplies the description.
     */
    private fun buildPreventiveAsepsisBeerCoolerFields(model: NewTicketSharedViewModel) =
        ArrayList<CustomFieldValue>().apply {
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(model.getJustificationData().value?.phone.orEmpty())
                )
            )
        }

    /**
     * Same two-entry shape as the beer cooler asepsis form. Here the phone and description come
     * from getInvoice().
     */
    private fun buildPreventiveAsepsisPostMixFields(model: NewTicketSharedViewModel) =
        ArrayList<CustomFieldValue>().apply {
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(model.getInvoice().value?.phone.orEmpty())
                )
            )
        }

    /**
     * All category-specific values come from getProblemDevice(): the list of selected problems,
     * the free-text device problem and the phone.
     */
    private fun buildNovoParceiroProblemFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            val deviceProblem = model.getProblemDevice().value
            add(
                CustomFieldValue(
                    getCustomFields()?.problemsWithSiteProblemsListId,
                    selectedProblemSymptoms(deviceProblem?.problemsWithNovoParceiroAmbevSymptom)
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.problemsWithSiteDeviceProblemId,
                    deviceProblem?.deviceProblem.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(deviceProblem?.phone.orEmpty())
                )
            )
        }

    // Selection flags are positional: each selected index maps to the configured problem at the same index.
    private fun selectedProblemSymptoms(list: ArrayList<SelectableSymptom>?) =
        ArrayList<String>().apply {
            if (list.isNullOrEmpty()) return@apply
            list.indices.forEach { index ->
                if (list[index].selected) {
                    // The problems are matched by position against getProblemsWithSiteProblems().
                    // The selectable list must line up with that configured list entry for entry.
                    val symptoms = getProblemsWithSiteProblems()
                    val symptom = symptoms[index] as FirebaseProblemsWithSiteProblem
                    val tagValue = symptom.tagValue ?: ""
                    add(tagValue)
                }
            }
        }

    private fun buildProductExchangeFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            // The summary supplies the invoice number and the phone, and createTicket uses it for
            // the description. The exchange justification is the one value read from elsewhere.
            val summary = model.getSymptomSummary().value
            add(
                CustomFieldValue(
                    getCustomFields()?.invoiceNumberId,
                    summary?.invoiceNumber.orEmpty()
                )
            )
            // The justification is the tag of the getBrandInfo() selection, not free text. If
            // nothing is selected, an empty string is sent.
            add(
                CustomFieldValue(
                    getCustomFields()?.exchangeJustifyId,
                    model.getBrandInfo().value?.tagValue ?: ""
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(summary?.phone.orEmpty())
                )
            )
        }

    /**
     * The refrigerator form starts with the seven address entries and the category. Six further
     * entries follow from getBilling(), except the equipment brand, which comes from
     * getServiceType().
     */
    private fun buildRefrigeratorMaintenanceFields(model: NewTicketSharedViewModel): ArrayList<CustomFieldValue> =
        ArrayList<CustomFieldValue>().apply {
            addAll(buildAddressFields(model))
            val category = model.getCategories().value
            add(CustomFieldValue(category?.fieldId, category?.tagValue))
            val refrigeratorRequest = model.getBilling().value
            add(
                CustomFieldValue(
                    getCustomFields()?.servicePeriodId,
                    refrigeratorRequest?.servicePeriod.orEmpty()
                )
            )
            // The equipment brand is sent as the tag of the chosen service type. If nothing is
            // chosen, the value is an empty string.
            add(
                CustomFieldValue(
                    getCustomFields()?.equipmentBrandId,
                    model.getServiceType().value?.tagValue.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.equipmentRegisterCodeId,
                    refrigeratorRequest?.equipmentRecord.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.refrigeratorSymptomsListId,
                    selectedRefrigeratorSymptoms(refrigeratorRequest?.refrigeratorSymptom)
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.contactNameId,
                    refrigeratorRequest?.ownerContact.orEmpty()
                )
            )
            add(
                CustomFieldValue(
                    getCustomFields()?.phoneNumberId,
                    InputFormatter.stripFormatting(refrigeratorRequest?.phone.orEmpty())
                )
            )
        }

    // Selection flags are positional: each selected index maps to the configured symptom at the same index.
    private fun selectedRefrigeratorSymptoms(list: ArrayList<SelectableSymptom>?) =
        ArrayList<String>().apply {
            if (list.isNullOrEmpty()) return@apply
            list.indices.forEach { index ->
                if (list[index].selected) {
                    // This is checked against the refrigerator symptom configuration. The cast
                    // requires FirebaseRefrigeratorMaintenanceSymptom at every selected index.
                    val symptoms = getRefrigeratorMaintenanceSymptoms()
                    val symptom = symptoms[index] as FirebaseRefrigeratorMaintenanceSymptom
                    val tagValue = symptom.tagValue ?: ""
                    add(tagValue)
                }
            }
        }

    /**
     * Unlike the list-based forms, the sales-team problem is a single selection. Its tag is sent
     * as one value, which may be null, rather than as a list.
     */
    private fun buildSalesTeamFields(model: NewTicketSharedViewModel) = ArrayList<CustomFieldValue>().apply {
        val category = model.getCategories().value
        add(CustomFieldValue(category?.fieldId, category?.tagValue))
        val salesProblem = model.getSymptom().value
        // A missing selection leaves this value null, while missing phones elsewhere become empty
        // strings.
        add(CustomFieldValue(getCustomFields()?.salesTeamProblemsListId, salesProblem?.tagValue))
        add(
            CustomFieldValue(
                getCustomFields()?.phoneNumberId,
                InputFormatter.stripFormatting(model.getTicketDetails().value?.phone.orEmpty())
            )
        )
    }

    /**
     * Builds the request in one pass. It reads the category, picks the builder, title resource and
     * description source, then assembles the result. The request id, user id, organisation name,
     * comment, form id and fields are always passed in that order.
     */
    fun createTicket(
        userAccount: UserAccount?,
        ctx: Context,
        sharedViewModel: NewTicketSharedViewModel
    ): ZendeskCreateTicketBR {
        // getCategory() chooses which branch runs. It is separate from getCategories(), which
        // supplies the field id, tag and form id. If no category is chosen, the result has all six
        // values null and no builder runs.
        val category = sharedViewModel.getCategory().value
            ?: return ZendeskCreateTicketBR(null, null, null, null, null, null)

        // Each branch reads its description from the same view model slot its builder uses. A
        // category not listed here also returns the all-null request.
        val (customFields, organisationName, description) = when (category) {
            CategoryType.REFRIGERATOR_MAINTENANCE -> Triple(
                buildRefrigeratorMaintenanceFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_beer_soda_refrigerator_maintenance),
                sharedViewModel.getBilling().value?.description
            )

            CategoryType.BEER_COOLER_MAINTENANCE -> Triple(
                buildBeerCoolerFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_beer_cooler_maintenance),
                sharedViewModel.getReasons().value?.description
            )

            CategoryType.POST_MIX_MAINTENANCE -> Triple(
                buildPostMixFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_post_mix_maintenance),
                sharedViewModel.getPlannedServiceRequest().value?.description
            )

            CategoryType.SALES_TEAM_DIDNT_SHOW_UP -> Triple(
                buildSalesTeamFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_sales_team_didnt_show_up),
                sharedViewModel.getTicketDetails().value?.description
            )

            CategoryType.PRODUCT_EXCHANGE -> Triple(
                buildProductExchangeFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_product_exchange),
                sharedViewModel.getSymptomSummary().value?.description
            )

            // This is the only branch that passes the Context to its builder, because the payment
            // reason must be resolved from resources.
            CategoryType.CHANGE_PAYMENT_TERM_METHOD -> Triple(
                buildPaymentTermFields(sharedViewModel, ctx),
                ctx.getString(StringResourceIds.category_br_change_payment_method_term),
                sharedViewModel.getContactInfo().value?.description
            )

            CategoryType.CREDIT_LIMIT_CHANGE -> Triple(
                buildCreditLimitFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_change_credit_limit),
                sharedViewModel.getContact().value?.description
            )

            CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER -> Triple(
                buildPreventiveAsepsisBeerCoolerFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_beer_cooler_preventive_asepsis),
                sharedViewModel.getJustificationData().value?.description
            )

            CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX -> Triple(
                buildPreventiveAsepsisPostMixFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_post_mix_preventive_asepsis),
                sharedViewModel.getInvoice().value?.description
            )

            CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV -> Triple(
                buildNovoParceiroProblemFields(sharedViewModel),
                ctx.getString(StringResourceIds.category_br_problems_with_site_app_novo_parceiro_ambev),
                sharedViewModel.getProblemDevice().value?.description
            )

            else -> return ZendeskCreateTicketBR(null, null, null, null, null, null)
        }

        // The first argument is always null. The user id is null when there is no account. The
        // description may also be null, and getCategoryLabelOrDefault receives it together with
        // the Context and view model to produce the comment body.
        return ZendeskCreateTicketBR(
            null,
            userAccount?.id,
            organisationName,
            ZendeskTicketComment(
                getCategoryLabelOrDefault(description, ctx, sharedViewModel)
            ),
            sharedViewModel.getCategories().value?.formId,
            customFields
        )
    }
}
