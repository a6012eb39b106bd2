/*
 * Builds the Segment analytics payload sent when a new support ticket is submitted, using state
 * read from a shared DynamicFormsViewModel. submitTicketEvent is the only public entry point: it
 * fills one Properties map with per-field answers and metadata, and another with app, screen and
 * category values, then nests the first under "ticket_fields". Each private helper writes into the
 * Properties it is given and returns that same instance, so calls can run in sequence on one map.
 * The option helpers pick their Segment keys from each field's segmentEvent and take their values
 * from the selected Options' segment data.
 */
package com.dranero.android.crs.analytics

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomDropdownField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.ui.views.components.OptionsSelectField
import com.dranero.android.crs.dynamic_forms.ui.views.components.RadioOptionsField
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.ComponentTypes
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.OptionsType
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel
import com.dranero.android.crs.util.getCountryFromLocale
import com.dranero.android.crs.util.isListNotEmpty
import com.segment.analytics.Properties

class SegmentEventTracker {

    /**
     * Sends each option field to the helper for its widget type; multiselect and checkbox share
     * one helper, and any other type adds nothing.
     */
    private fun addFieldProperties(properties: Properties, field: CustomField): Properties {
        when (field.getType()) {
            OptionsType.RADIOBUTTON.type -> {
                addRadioSegments(properties, field)
            }

            OptionsType.DROPDOWN.type -> {
                addDropdownSegments(properties, field)
            }

            OptionsType.MULTISELECT.type,
            OptionsType.CHECKBOX.type,
            -> {
                addMultiSegments(properties, field)
            }
        }
        return properties
    }

    private fun addMetadataProperties(
        properties: Properties,
        sharedViewModel: DynamicFormsViewModel,
    ): Properties {
        val itemModel = sharedViewModel.selectedField.value
        val reference = sharedViewModel.selectedAddress.value
        // Each reference entry supplies both the key (its metadata's native Segment property) and
        // the lookup key into the selected address; nothing is written when no field is selected.
        itemModel?.referencia?.forEach {
            properties[it.metadata?.segmentNativeProperty] = reference?.getValue(it.agentDescription)
        }
        return properties
    }

    private fun addCustomFieldProperties(
        properties: Properties,
        sharedViewModel: DynamicFormsViewModel,
    ): Properties {
        // Text-type fields record their raw value, option-type fields record segment labels of
        // their selection, and fields of any other type are skipped.
        sharedViewModel.customFields.value?.forEach { customField ->
            if (ComponentTypes.getTextTypeNames().contains(customField.getType())) {
                // Add property based on type
                addTextSegments(properties, customField)
            } else if (ComponentTypes.getOptionTypeNames().contains(customField.getType())) {
                // Add property based on type
                addFieldProperties(properties, customField)
            }
        }
        return properties
    }

    private fun addBaseProperties(
        properties: Properties,
        sharedViewModel: DynamicFormsViewModel,
    ): Properties {
        // When the locale gives no country, "BR" is used as the app instance.
        val countryCode = getCountryFromLocale()
        properties["app_instance"] = countryCode ?: "BR"
        properties["screen_name"] = "New Request"
        addSupportCategory(properties, sharedViewModel)
        addSubCategory(properties, sharedViewModel)
        return properties
    }

    private fun addNullTicketId(properties: Properties): Properties {
        // The key is written with an explicit null value, so it is present in the payload rather
        // than absent.
        properties["ticket_id"] = null
        return properties
    }

    private fun addSupportCategory(
        properties: Properties,
        sharedViewModel: DynamicFormsViewModel,
    ): Properties {
        // Both keys are always written, with null values when no category is selected or it has no
        // segment data.
        val supportCategoryNative =
            (sharedViewModel.selectedCategoryLive.value as Options?)?.segment?.supportCategoryNative
        properties["support_category_native"] = supportCategoryNative
        val supportCategoryEnglish =
            (sharedViewModel.selectedCategoryLive.value as Options?)?.segment?.supportCategoryEnglish
        properties["support_category_english"] = supportCategoryEnglish
        return properties
    }

    private fun addDropdownSegments(properties: Properties, field: CustomField): Properties {
        // The field must really be a CustomDropdownField, or this cast throws; a missing selection
        // stores null under whichever keys are configured.
        val customDropdownField = field as CustomDropdownField
        val selectedOption = customDropdownField.getSelectedOption() as Options?
        if (customDropdownField.segmentEvent?.segmentEnglishProperty != null) {
            properties[customDropdownField.segmentEvent?.segmentEnglishProperty] =
                selectedOption?.segment?.english
        }
        if (customDropdownField.segmentEvent?.segmentNativeProperty != null) {
            properties[customDropdownField.segmentEvent?.segmentNativeProperty] =
                selectedOption?.segment?.native
        }
        return properties
    }

    private fun addMultiSegments(properties: Properties, field: CustomField): Properties {
        // The value is read as a list of Options, and each language's labels are joined with the
        // list's toString; for example, options labelled "Email" and "Phone" give "[Email,
        // Phone]", and an option without segment data shows as "null" in the list.
        val customMultiselectField = field as OptionsSelectField
        val values = customMultiselectField.getValue() as ArrayList<Options>
        if (customMultiselectField.segmentEvent?.segmentEnglishProperty != null) {
            properties[customMultiselectField.segmentEvent?.segmentEnglishProperty] =
                values.map { option -> option.segment?.english }.toString()
        }
        if (customMultiselectField.segmentEvent?.segmentNativeProperty != null) {
            properties[customMultiselectField.segmentEvent?.segmentNativeProperty] =
                values.map { option -> option.segment?.native }.toString()
        }
        return properties
    }

    private fun addTextSegments(properties: Properties, field: CustomField): Properties {
        // Only the native property is written for text fields, and only when a key is configured;
        // no English key is used.
        if (field.segmentEvent?.segmentNativeProperty != null) {
            properties[field.segmentEvent?.segmentNativeProperty] = field.getValue()
        }
        return properties
    }

    private fun addRadioSegments(properties: Properties, field: CustomField): Properties {
        val customRadioField = field as RadioOptionsField
        // The cast is non-nullable, so a radio field whose value is null throws here instead of
        // storing null.
        val selectedOption = customRadioField.getValue() as Options
        if (customRadioField.segmentEvent?.segmentEnglishProperty != null) {
            properties[customRadioField.segmentEvent?.segmentEnglishProperty] =
                selectedOption.segment?.english
        }
        if (customRadioField.segmentEvent?.segmentNativeProperty != null) {
            properties[customRadioField.segmentEvent?.segmentNativeProperty] =
                selectedOption.segment?.native
        }
        return properties
    }

    private fun addSubCategory(
        properties: Properties,
        sharedViewModel: DynamicFormsViewModel,
    ): Properties {
        // Same pattern as addSupportCategory, reading the selected subcategory; null values are
        // still written under both keys.
        val supportSubCategoryNative =
            (sharedViewModel.selectedSubCategoryLive.value as Options?)?.segment?.supportSubCategoryNative
        properties["support_sub_category_native"] = supportSubCategoryNative
        val supportSubCategoryEnglish =
            (sharedViewModel.selectedSubCategoryLive.value as Options?)?.segment?.supportSubCategoryEnglish
        properties["support_sub_category_english"] = supportSubCategoryEnglish
        return properties
    }

    /**
     * Field values go into a separate map that is nested under "ticket_fields", while base values
     * stay at the top level.
     */
    fun submitTicketEvent(
        sharedViewModel: DynamicFormsViewModel,
        error: String,
    ) {
        val properties = Properties()
        val list = Properties()
        addCustomFieldProperties(list, sharedViewModel)
        // Metadata runs after custom fields, so a metadata key equal to a field's key replaces
        // that field's value.
        addMetadataProperties(list, sharedViewModel)
        addBaseProperties(properties, sharedViewModel)
        properties["ticket_fields"] = list
        // A non-empty error string selects the failure path, which adds the reason and an
        // attachment flag and calls trackSegmentScreen; an empty string selects the success path,
        // which adds a null ticket_id and calls trackWithProperties.
        if (error.isNotEmpty() == true) {
            properties["failure_reason"] = error
            properties["has_attachments"] = isListNotEmpty(sharedViewModel.attachments)
            Configuration.instance.appConfig?.segmentEvents?.trackSegmentScreen(properties)
        } else {
            addNullTicketId(properties)
            Configuration.instance.appConfig?.segmentEvents?.trackWithProperties(properties)
        }
    }
}
