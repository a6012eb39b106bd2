/*
 * Converts a FieldItem value object into the Field model that FieldViewFactory reads. Ids become
 * strings, null options and references become empty arrays, a null agentDescription becomes an
 * empty string, and metadata is copied one property at a time.
 */
package com.dranero.android.crs.fieldviews

import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.model.Metadata
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.vo.FieldItem

class FormFieldMapper {
    companion object {
        /**
         * Ids are built with string templates, so a null id becomes the text "null". Each option's
         * null defaultOption becomes false.
         */
        fun toField(item: FieldItem): Field {
            return Field(
                id = "${item.id}",
                placeholder = item.placeholder,
                hint = item.hint,
                title = item.title,
                subCategoryId = "${item.subCategoryId}",
                type = item.type,
                position = item.position,
                options = item.options?.map { Options(it.id, it.label, it.defaultOption ?: false, it.value, it.tagValue, it.segment, it.hasChildren) }?.toTypedArray() ?: arrayOf(),
                referencia = item.reference ?: arrayOf(),
                metadata = item.metadata?.let {
                    // Arguments are positional, so their order must match the Metadata
                    // constructor; metadata stays null when the item has none.
                    Metadata(
                        it.fieldId,
                        it.placeholder,
                        it.label,
                        it.keyboardType,
                        it.mask,
                        it.maxLength,
                        it.regexValidation,
                        it.tip,
                        it.fileMaxLimit,
                        it.fileMaxSize,
                        it.maxDate,
                        it.minDate,
                        it.typeOrientationRtl,
                        it.segmentEnglishProperty,
                        it.segmentNativeProperty
                    )
                },
                required = item.required,
                agentDescription = item.agentDescription.orEmpty(),
                datePattern = item.datePattern
            )
        }
    }
}
