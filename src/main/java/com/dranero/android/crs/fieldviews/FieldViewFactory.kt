/*
 * Builds Android form field views from a Field definition, prefilled where it can from the user's
 * Address. createFieldView first works out a prefill string from the address, then picks one
 * builder by checking the field's agentDescription and type in a fixed order. Each create method
 * makes a component and sets it up with a chain of setters inside apply, mostly from the field's
 * title, required flag, hint and metadata. Only the address, number, text, phone, date and
 * dropdown builders receive the prefill string; the other builders ignore it. A type that no
 * branch matches gives null instead of a view.
 */
package com.dranero.android.crs.fieldviews

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.dynamic_forms.extensions.isAddressCompleteType
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomAttachmentField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomDropdownField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomTextField
import com.dranero.android.crs.dynamic_forms.ui.views.components.OptionsSelectField
import com.dranero.android.crs.dynamic_forms.ui.views.components.RadioOptionsField
import com.dranero.android.crs.dynamic_forms.ui.views.components.ReviewCustomAddressField.Companion.AddressTypes
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.FilesType
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.OptionsType
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.TextType
import com.dranero.android.crs.model.Address
import com.dranero.android.sdk.commons.extensions.currencyCodeOf

/**
 * Holds no state, so the builders can be called in any order and from any caller sharing the one
 * instance.
 */
object FieldViewFactory {
    /**
     * Returns the built view, or null when the field's type matches no branch, so callers must
     * handle a missing view.
     */
    fun createFieldView(ctx: Context, fragment: Fragment?, field: Field, userAddress: Address): View? {
        // The state is matched against the option tag values and shown by the option's label
        val value = if (field.agentDescription == AddressTypes.ADDRESS_STATE.type) {
            // A null state gives an empty string, and so does a state with no matching option. For
            // example, state "ny" matches an option whose tagValue is "NY" and yields its label "
            // New York " trimmed to "New York".
            userAddress.state?.let { state ->
                field.options?.firstOrNull { it.tagValue.equals(state, ignoreCase = true) }?.label?.trim()
            }.orEmpty()
        } else {
            // Other fields look up the address by their agentDescription; a missing value becomes
            // an empty string, never null.
            userAddress.getValue(field.agentDescription)?.trim().orEmpty()
        }

        // The first matching branch wins, so an address-complete agentDescription is built as an
        // address field whatever its type.
        return when {
            field.agentDescription.isAddressCompleteType() -> {
                createAddressField(ctx, fragment, field, value)
            }

            // NUMBER and INTEGER share one builder, which always sets TextType.NUMBER.
            field.type == TextType.NUMBER.type || field.type == TextType.INTEGER.type -> {
                createNumberField(ctx, fragment, field, value)
            }

            field.type == TextType.TEXT.type -> {
                createTextField(ctx, fragment, field, value)
            }

            // Text areas get no prefill value, even when the address has one for this field.
            field.type == TextType.TEXTAREA.type -> {
                createTextAreaField(ctx, fragment, field)
            }

            field.type == TextType.PHONE.type -> {
                createPhoneField(ctx, fragment, field, value)
            }

            field.type == TextType.DATE.type -> {
                createDateField(ctx, fragment, field, value)
            }

            field.type == OptionsType.CHECKBOX.type -> {
                createCheckboxField(ctx, fragment, field)
            }

            field.type == OptionsType.RADIOBUTTON.type -> {
                createRadioButtonField(ctx, fragment, field)
            }

            field.type == OptionsType.MULTISELECT.type -> {
                createMultiselectField(ctx, fragment, field)
            }

            field.type == OptionsType.DROPDOWN.type -> {
                createDropdownField(ctx, fragment, field, value)
            }

            field.type == FilesType.ATTACHMENT.type -> {
                createAttachmentField(ctx, fragment, field)
            }

            // A DESCRIPTION field is built as a text field typed TEXTAREA, the same way
            // createTextAreaField builds one.
            field.type == TextType.DESCRIPTION.type -> {
                createDescriptionField(ctx, fragment, field)
            }

            // Currency fields are not prefilled from the address.
            field.type == TextType.CURRENCY.type -> {
                createCurrencyField(ctx, fragment, field)
            }

            else -> {
                // Unknown types are dropped here rather than raising an error.
                null
            }
        }
    }

    /**
     * The optional flag is the inverse of field.required. The size and count limits come from
     * metadata and are passed as null when metadata is absent.
     */
    fun createAttachmentField(ctx: Context, fragment: Fragment?, field: Field): CustomAttachmentField {
        return (CustomAttachmentField(ctx, fragment)).apply {
            setComponentId(field.id)
            withValue(field.agentDescription)
            withTitle(field.title, !field.required)
            setOptional(!field.required)
            withDescription(field.hint)
            withFilesType(FilesType.ATTACHMENT)
            withLongValue(field.metadata?.fileMaxSize)
            withMaxAttachments(field.metadata?.fileMaxLimit)
        }
    }

    fun createCheckboxField(ctx: Context, fragment: Fragment?, field: Field): OptionsSelectField {
        return (OptionsSelectField(ctx, fragment)).apply {
            id(field.id)
            label(field.metadata?.label)
            agentDescription(field.agentDescription)
            // A null title becomes empty.
            setTitle(field.title.orEmpty(), !field.required)
            // A null options list becomes an empty array, so the component always gets an array.
            setOptions(field.options ?: emptyArray())
            withOptional(!field.required)
            withDescription(field.hint)
            withPlaceholder(field.metadata?.placeholder)
            setOptionsType(OptionsType.CHECKBOX)
            // Runs last, after the options, placeholder and type have been set.
            showInlineOptions()
        }
    }

    /**
     * The currency code comes from the configured locale's country, not from the field, so every
     * currency field shows the same currency.
     */
    fun createCurrencyField(ctx: Context, fragment: Fragment?, field: Field): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.CURRENCY)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setCurrency(Configuration.instance.locale.country.currencyCodeOf())
        }
    }

    fun createDateField(ctx: Context, fragment: Fragment?, field: Field, valueText: String): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.DATE)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            // The pattern is fixed, day first, and does not read field.datePattern.
            setDatePattern("dd/MM/yyyy")
            setDatePickerEnabled(true)
            setMask(field.metadata?.mask)
            // The prefill text is set after the mask and before the max length; it is empty when
            // the address had no value.
            setText(valueText)
            setMaxLength(field.metadata?.maxLength)
        }
    }

    fun createDescriptionField(ctx: Context, fragment: Fragment?, field: Field): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.TEXTAREA)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setMaxLength(field.metadata?.maxLength)
        }
    }

    /**
     * A dropdown's initial selection comes from valueText, which createFieldView matches for state
     * fields against option tag values and then turns into a label.
     */
    fun createDropdownField(ctx: Context, fragment: Fragment?, field: Field, valueText: String): CustomDropdownField {
        return (CustomDropdownField(ctx, fragment)).apply {
            withIdentifier(field.id)
            setValue(field.agentDescription)
            applyTitle(field.title, !field.required)
            // Prefers the metadata placeholder and falls back to the field's own placeholder.
            withPlaceholder(field.metadata?.placeholder ?: field.placeholder)
            // A blank valueText, empty or whitespace only, is replaced by the placeholder. For
            // example, "" with no metadata placeholder and a field placeholder of "Select" passes
            // "Select". The whole field is passed too.
            bindOptions(
                field.options ?: emptyArray(),
                valueText.ifBlank { field.metadata?.placeholder ?: field.placeholder },
                field
            )
            withOptional(!field.required)
            withHint(field.hint)
            setOptionsType(OptionsType.DROPDOWN)
        }
    }

    /**
     * Same setup as the checkbox builder except that options open in a dialog instead of showing
     * inline. The metadata label is not set, and the title is passed without an empty-string
     * default.
     */
    fun createMultiselectField(ctx: Context, fragment: Fragment?, field: Field): OptionsSelectField {
        return (OptionsSelectField(ctx, fragment)).apply {
            id(field.id)
            agentDescription(field.agentDescription)
            setTitle(field.title, !field.required)
            // A null options list becomes an empty array.
            setOptions(field.options ?: emptyArray())
            withOptional(!field.required)
            withDescription(field.hint)
            withPlaceholder(field.metadata?.placeholder)
            setOptionsType(OptionsType.MULTISELECT)
            showOptionsDialog()
        }
    }

    /**
     * Serves both NUMBER and INTEGER fields from createFieldView.
     */
    fun createNumberField(ctx: Context, fragment: Fragment?, field: Field, valueText: String): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.NUMBER)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setMask(field.metadata?.mask)
            // The prefill text is set after the mask and before the max length.
            setText(valueText)
            setMaxLength(field.metadata?.maxLength)
        }
    }

    /**
     * Built like the number field, with TextType.PHONE, and the keyboard chosen from
     * metadata.keyboardType.
     */
    fun createPhoneField(ctx: Context, fragment: Fragment?, field: Field, valueText: String): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.PHONE)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setMaxLength(field.metadata?.maxLength)
            setMask(field.metadata?.mask)
            setText(valueText)
            setMaxLength(field.metadata?.maxLength)
        }
    }

    /**
     * Radio options are turned into views by populateOptions at the end, once the id, title,
     * options and type have been set.
     */
    fun createRadioButtonField(ctx: Context, fragment: Fragment?, field: Field): RadioOptionsField {
        return (RadioOptionsField(ctx, fragment)).apply {
            withId(field.id)
            withAgentDescription(field.agentDescription)
            withTitle(field.title, !field.required)
            // A null options list becomes an empty array.
            withOptions(field.options ?: emptyArray())
            setOptionalValue(!field.required)
            withDescriptionAndHint(field.hint)
            setPlaceholderValue(field.metadata?.placeholder)
            withType(OptionsType.RADIOBUTTON)
            populateOptions()
        }
    }

    /**
     * Has no setText call, so the area starts empty; unlike createTextField there is no mask.
     */
    fun createTextAreaField(ctx: Context, fragment: Fragment?, field: Field): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.TEXTAREA)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setMaxLength(field.metadata?.maxLength)
        }
    }

    /**
     * Applies the mask before setting the prefill text.
     */
    fun createTextField(ctx: Context, fragment: Fragment?, field: Field, valueText: String): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.TEXT)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setMask(field.metadata?.mask)
            setText(valueText)
            setMaxLength(field.metadata?.maxLength)
        }
    }

    /**
     * Address fields are multi-line TEXTAREA inputs prefilled with the address value and no mask.
     */
    fun createAddressField(ctx: Context, fragment: Fragment?, field: Field, valueText: String): CustomTextField {
        return (CustomTextField(ctx, fragment)).apply {
            ignoreComponentId(field.id)
            setValue(field.agentDescription)
            setType(TextType.TEXTAREA)
            setInputTypeFromName(field.metadata?.keyboardType)
            setTitleAndOptional(field.title, !field.required)
            updateOptional(!field.required)
            setDescription(field.hint)
            setPlaceholder(field.metadata?.placeholder)
            setMaxLength(field.metadata?.maxLength)
            // The text is set last, after the max length.
            setText(valueText)
        }
    }
}
