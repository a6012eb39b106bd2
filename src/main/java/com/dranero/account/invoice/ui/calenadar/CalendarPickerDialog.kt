/*
 * Shows a platform date picker inside a dialog fragment. showPicker builds it from a
 * DatePickerParams bundle and uses viewId as the fragment tag. onCreateDialog seeds the picker
 * with the selected date or today, labels it, and applies optional bounds. The dialog dismisses
 * itself whenever it is paused.
 */
package com.dranero.account.invoice.ui.calenadar

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dranero.account.invoice.domain.data.DatePickerParams
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import org.joda.time.DateTime

@Instrumented
class CalendarPickerDialog(
    private val listener: DatePickerDialog.OnDateSetListener,
    private val selectedDate: DateTime?,
    private val minDate: DateTime?,
    private val maxDate: DateTime?,
    private val contentDescription: String,
    private val viewId: String,
    private val ctx: Context
) :
    DialogFragment(), TraceFieldInterface {

    companion object {
        /**
         * viewId is used twice: here as the fragment-manager tag, and later as the picker view's
         * tag.
         */
        fun showPicker(param: DatePickerParams) {
            CalendarPickerDialog(
                param.listener,
                param.selectedDate,
                param.minDate,
                param.maxDate,
                param.contentDescription,
                param.viewId,
                param.context
            ).show(param.fragmentManager, param.viewId)
        }
    }

    // The New Relic build plugin would add this to hold the screen's trace; without it the trace
    // is kept here.
    private var trace: com.newrelic.agent.android.tracing.Trace? = null

    override fun _nr_setTrace(trace: com.newrelic.agent.android.tracing.Trace?) {
        this.trace = trace
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null selectedDate falls back to the current date and time in the default zone.
        val date = selectedDate ?: DateTime()

        // Joda months run from 1 to 12, but DatePickerDialog expects 0 to 11, so March (3) is
        // passed as 2.
        val dialog = DatePickerDialog(
            ctx, listener, date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )
        val datePicker = dialog.datePicker
        datePicker.tag = viewId
        datePicker.contentDescription = contentDescription

        // Bounds are given in epoch milliseconds, and an unset bound leaves the picker's default
        // range.
        maxDate?.let {
            datePicker.maxDate = it.millis
        }

        minDate?.let {
            datePicker.minDate = it.millis
        }

        return dialog
    }

    /**
     * Dismissing on pause means the picker does not outlive backgrounding.
     */
    override fun onPause() {
        super.onPause()
        this.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
