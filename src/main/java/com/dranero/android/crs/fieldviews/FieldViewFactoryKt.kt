/*
 * Turns a form-definition Field into a configured input view. createFieldView dispatches on the
 * field's type string to one builder per type. Each builder creates a fresh view from the context
 * and the optional fragment, then sets it up inside a with block. Every builder maps the same core
 * data: the id, the title, an optional flag that is the inverse of required, the hint as
 * description, a placeholder, and a FieldSegment from toFieldSegment. Each then adds settings for
 * its own type. Metadata may be null, so every read from it uses a safe call, and the builders
 * share no state between calls.
 */
package com.dranero.android.crs.fieldviews

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.model.Metadata
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomAttachmentField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomDropdownField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomTextField
import com.dranero.android.crs.dynamic_forms.ui.views.components.OptionsSelectField
import com.dranero.android.crs.dynamic_forms.ui.views.components.RadioOptionsField
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.FilesType
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.OptionsType
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.TextType
import com.dranero.android.sdk.commons.extensions.currencyCodeOf

/**
 * Builds the view matching the field's type, or null when the type is not supported.
 */
fun createFieldView(ctx: Context, caller: Fragment?, field: Field): View? {
    // Each branch compares field.type with an enum entry's type value, and the first match wins.
    // Order therefore matters only if two entries carry the same value. Any other value falls to
    // else and yields null, so callers must handle fields whose type has no view here.
    return when (field.type) {
        TextType.NUMBER.type -> createNumberField(ctx, caller, field)
        TextType.TEXT.type -> createTextField(ctx, caller, field)
        TextType.TEXTAREA.type -> createTextAreaField(ctx, caller, field)
        TextType.PHONE.type -> createPhoneField(ctx, caller, field)
        TextType.DATE.type -> createDateField(ctx, caller, field)
        OptionsType.CHECKBOX.type -> createCheckboxField(ctx, caller, field)
        OptionsType.RADIOBUTTON.type -> createRadioButtonField(ctx, caller, field)
        OptionsType.MULTISELECT.type -> createMultiselectField(ctx, caller, field)
        OptionsType.DROPDOWN.type -> createDropdownField(ctx, caller, field)
        FilesType.ATTACHMENT.type -> createAttachmentField(ctx, caller, field)
        TextType.DESCRIPTION.type -> createDescriptionField(ctx, caller, field)
        // INTEGER has its own builder rather than reusing createNumberField. That builder also
        // sets the view type to NUMBER but does not call setFilterEnabled.
        TextType.INTEGER.type -> createIntegerField(ctx, caller, field)
        TextType.CURRENCY.type -> createCurrencyField(ctx, caller, field)
        TextType.DECIMAL.type -> createDecimalField(ctx, caller, field)
        else -> null
    }
}

/**
 * Builds the file-picker view. The metadata label is used as button text, fileMaxSize goes in
 * through withLongValue, and fileMaxLimit goes in through withMaxAttachments. Each of these is
 * null when metadata is absent.
 */
fun createAttachmentField(ctx: Context, caller: Fragment?, field: Field): CustomAttachmentField? {
    val attachmentField = CustomAttachmentField(ctx, caller)
            with(attachmentField) {
                withComponentId(field.id)
                // The second argument is the optional flag, not the required flag: a field with
                // required = true passes false here and to withOptional.
                withTitle(field.title, !field.required)
                withButtonText(field.metadata?.label)
                withOptional(!field.required)
                withDescription(field.hint)
                withFilesType(FilesType.ATTACHMENT)
                withButtonText(field.metadata?.label)
                withLongValue(field.metadata?.fileMaxSize)
                withMaxAttachments(field.metadata?.fileMaxLimit)
                // toFieldSegment accepts null metadata, so a segment is always supplied, with both
                // properties null when metadata is missing.
                withSegmentEvent(field.metadata.toFieldSegment())
            }
    return attachmentField
}

/**
 * Checkbox and multiselect both use OptionsSelectField. This builder shows the options inline,
 * while createMultiselectField sets a label and calls showOptionsDialog instead.
 */
fun createCheckboxField(ctx: Context, caller: Fragment?, field: Field): OptionsSelectField? {
    val checkboxField = OptionsSelectField(ctx, caller)
            with(checkboxField) {
                // field.id is passed both as the component id and through id(); the radio builder
                // likewise sets it twice.
                componentId(field.id)
                id(field.id)
                setTitle(field.title, !field.required)
                // A null options array becomes an empty array, so a field defined without options
                // still builds a view rather than failing here.
                setOptions(field.options ?: emptyArray())
                withOptional(!field.required)
                withDescription(field.hint)
                // Placeholder precedence is metadata first, then field. For example, metadata
                // "Choose" and field "Select" gives "Choose", while null metadata gives "Select".
                withPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setOptionsType(OptionsType.CHECKBOX)
                showInlineOptions()
                segmentEvent(field.metadata.toFieldSegment())
            }
    return checkboxField
}

/**
 * The currency code comes from the global Configuration locale, not from the field. Every currency
 * field built under the same locale therefore receives the same code.
 */
fun createCurrencyField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val amountField = CustomTextField(ctx, caller)
            with(amountField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.CURRENCY)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setCurrency(Configuration.instance.locale.currencyCodeOf())
                setSegment(field.metadata.toFieldSegment())
            }
    return amountField
}

/**
 * The date format is fixed to two-digit day, two-digit month and four-digit year, separated by
 * slashes, and the picker is turned on. metadata.mask is still passed afterwards.
 */
fun createDateField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val dateField = CustomTextField(ctx, caller)
            with(dateField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.DATE)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setDatePattern("dd/MM/yyyy")
                setDatePickerEnabled(true)
                setMask(field.metadata?.mask)
                setSegment(field.metadata.toFieldSegment())
            }
    return dateField
}

/**
 * typeOrientationRtl goes to setFilterEnabled unchanged, so missing metadata passes null rather
 * than false.
 */
fun createDecimalField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val decimalField = CustomTextField(ctx, caller)
            with(decimalField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.DECIMAL)
                setFilterEnabled(field.metadata?.typeOrientationRtl)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMask(field.metadata?.mask)
                setSegment(field.metadata.toFieldSegment())
            }
    return decimalField
}

/**
 * A DESCRIPTION field is configured the same way as createTextAreaField: view type TEXTAREA, with
 * maxLength and no mask.
 */
fun createDescriptionField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val descriptionField = CustomTextField(ctx, caller)
            with(descriptionField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.TEXTAREA)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMaxLength(field.metadata?.maxLength)
                setSegment(field.metadata.toFieldSegment())
            }
    return descriptionField
}

fun createDropdownField(ctx: Context, caller: Fragment?, field: Field): CustomDropdownField? {
    val dropdownField = CustomDropdownField(ctx, caller)
            with(dropdownField) {
                withComponentId(field.id)
                applyTitle(field.title, !field.required)
                // bindOptions receives the options, the resolved placeholder and the whole Field.
                // The same metadata-first placeholder is resolved again for withPlaceholder below.
                bindOptions(
                    field.options ?: emptyArray(),
                    field.metadata?.placeholder ?: field.placeholder,
                    field
                )
                withOptional(!field.required)
                withHint(field.hint)
                withPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setOptionsType(OptionsType.DROPDOWN)
                withSegmentEvent(field.metadata.toFieldSegment())
            }
    return dropdownField
}

/**
 * The view type is NUMBER, not INTEGER, so the view cannot tell this field apart from one built by
 * createNumberField through its type alone.
 */
fun createIntegerField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val integerField = CustomTextField(ctx, caller)
            with(integerField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.NUMBER)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMask(field.metadata?.mask)
                setSegment(field.metadata.toFieldSegment())
            }
    return integerField
}

/**
 * Unlike the checkbox builder, this one also sets a label from metadata and opens its options
 * through showOptionsDialog instead of showing them inline.
 */
fun createMultiselectField(ctx: Context, caller: Fragment?, field: Field): OptionsSelectField? {
    val multiselectField = OptionsSelectField(ctx, caller)
            with(multiselectField) {
                componentId(field.id)
                id(field.id)
                setTitle(field.title, !field.required)
                label(field.metadata?.label)
                setOptions(field.options ?: emptyArray())
                withOptional(!field.required)
                withDescription(field.hint)
                withPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setOptionsType(OptionsType.MULTISELECT)
                showOptionsDialog()
                segmentEvent(field.metadata.toFieldSegment())
            }
    return multiselectField
}

/**
 * Unlike createIntegerField, this builder also applies the RTL filter flag from metadata, and that
 * flag is null when metadata is missing.
 */
fun createNumberField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val numberField = CustomTextField(ctx, caller)
            with(numberField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.NUMBER)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setFilterEnabled(field.metadata?.typeOrientationRtl)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMask(field.metadata?.mask)
                setSegment(field.metadata.toFieldSegment())
            }
    return numberField
}

/**
 * Phone fields take both a maximum length and a mask from metadata. Each is null when metadata is
 * absent.
 */
fun createPhoneField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val phoneField = CustomTextField(ctx, caller)
            with(phoneField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.PHONE)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMaxLength(field.metadata?.maxLength)
                setMask(field.metadata?.mask)
                setSegment(field.metadata.toFieldSegment())
            }
    return phoneField
}

/**
 * Builds the radio-group view. populateOptions is called only after the options, optional flag,
 * description, placeholder and type have all been set on the view.
 */
fun createRadioButtonField(ctx: Context, caller: Fragment?, field: Field): RadioOptionsField? {
    val radioField = RadioOptionsField(ctx, caller)
            with(radioField) {
                withComponentId(field.id)
                withId(field.id)
                withTitle(field.title, !field.required)
                withOptions(field.options ?: emptyArray())
                setOptionalValue(!field.required)
                withDescriptionAndHint(field.hint)
                // Precedence here is the reverse of the other builders: field.placeholder wins,
                // and metadata.placeholder is used only when it is null. For example, field "Pick
                // one" and metadata "Choose" gives "Pick one".
                setPlaceholderValue(field.placeholder ?: field.metadata?.placeholder)
                withType(OptionsType.RADIOBUTTON)
                populateOptions()
                withSegmentEvent(field.metadata.toFieldSegment())
            }
    return radioField
}

/**
 * Copies the two segment properties into a new FieldSegment and never returns null. A null
 * receiver yields a segment whose properties are both null.
 */
fun Metadata?.toFieldSegment(): FieldSegment {
    return FieldSegment(
        segmentEnglishProperty = this?.segmentEnglishProperty,
        segmentNativeProperty = this?.segmentNativeProperty
    )
}

/**
 * Textarea fields take maxLength from metadata but no mask, unlike createTextField, which applies
 * both.
 */
fun createTextAreaField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val textArea = CustomTextField(ctx, caller)
            with(textArea) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.TEXTAREA)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMaxLength(field.metadata?.maxLength)
                setSegment(field.metadata.toFieldSegment())
            }
    return textArea
}

/**
 * Plain text fields take both maxLength and mask from metadata. The view type TEXT is the same one
 * createFieldView matched on.
 */
fun createTextField(ctx: Context, caller: Fragment?, field: Field): CustomTextField? {
    val customTextField = CustomTextField(ctx, caller)
            with(customTextField) {
                applyComponentId(field.id)
                setTitleAndOptional(field.title, !field.required)
                setType(TextType.TEXT)
                setInputTypeFromName(field.metadata?.keyboardType)
                updateOptional(!field.required)
                setDescription(field.hint)
                setPlaceholder(field.metadata?.placeholder ?: field.placeholder)
                setMaxLength(field.metadata?.maxLength)
                setMask(field.metadata?.mask)
                setSegment(field.metadata.toFieldSegment())
            }
    return customTextField
}
