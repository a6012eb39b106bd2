/*
 * Groups the inputs for showing a date picker: host fragment manager and context, the date-set
 * listener, optional selected, minimum and maximum dates, and view labels.
 */
package com.dranero.account.invoice.domain.data

import android.app.DatePickerDialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import org.joda.time.DateTime

class DatePickerParams(
    val fragmentManager: FragmentManager,
    val listener: DatePickerDialog.OnDateSetListener,
    val selectedDate: DateTime?,
    val maxDate: DateTime?,
    val minDate: DateTime?,
    val viewId: String,
    val contentDescription: String,
    val context: Context
)
