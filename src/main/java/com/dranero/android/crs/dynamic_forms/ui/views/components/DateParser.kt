package com.dranero.android.crs.dynamic_forms.ui.views.components

import java.text.SimpleDateFormat
import java.util.Locale

object DateParser {
    object FormHelpers {
        /**
         * A date typed in a form field (in the field's pattern, dd/MM/yyyy when it has none) as
         * the ticket service takes it, yyyy-MM-dd. Throws ParseException for text that is no date.
         */
        fun toIsoDateString(text: CharSequence, pattern: String?): String {
            val input = SimpleDateFormat(pattern ?: "dd/MM/yyyy", Locale.getDefault()).apply { isLenient = false }
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(input.parse(text.toString())!!)
        }
    }
}
