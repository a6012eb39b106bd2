/*
 * Shows a date-picker dialog that opens on today's date and sends the chosen date to a listener
 * set beforehand. Callers chain setListener and setMax before the fragment is shown, because
 * onCreateDialog reads those fields only when it builds the dialog. The picker's upper bound is
 * the stored maximum, or the current instant when none is set, so future dates cannot be chosen by
 * default.
 */
package com.dranero.android.tapwiser.app;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.dranero.android.tapwiser.util.StringUtils2;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Calendar;

import org.joda.time.DateTime;

@Instrumented
public class CalendarPickerDialog extends DialogFragment implements TraceFieldInterface {
    private DatePickerDialog.OnDateSetListener mListener;
    private String mContentDescription;
    private int mViewID;
    private DateTime mMinDate, mMaxDate;

    public CalendarPickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Load current date for default view
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        //Create a new DatePickerDialog with the date set listener
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), mListener, year, month, day);
        //Get reference to the internal datepicker widget
        DatePicker picker = datePickerDialog.getDatePicker();
        // The tag stays on the DatePicker that is passed to the listener's onDateSet, so the
        // listener can read this id back from it.
        picker.setTag(mViewID);
        //Spinners before Lollipop, calendar view from Lollipop on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            picker.setCalendarViewShown(false);
            picker.setSpinnersShown(true);
        } else {
            picker.setCalendarViewShown(true);
            picker.setSpinnersShown(false);
        }
        if (StringUtils2.isNotEmpty(mContentDescription))
            picker.setContentDescription(mContentDescription);
        // The current date is always inside this range, because the default maximum is the current
        // instant.
        picker.setMaxDate(mMaxDate == null ? new DateTime().getMillis() : mMaxDate.getMillis());
        if(mMinDate != null)
            picker.setMinDate(mMinDate.getMillis());

        return datePickerDialog;
    }

    /**
     * The listener is read only in onCreateDialog, so it has to be set before the dialog is
     * created; the method returns this for chaining.
     */
    public CalendarPickerDialog setListener(DatePickerDialog.OnDateSetListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * A null argument falls back to the current instant when the dialog is built.
     */
    public CalendarPickerDialog setMax(DateTime DateTime) {
        this.mMaxDate = DateTime;
        return this;
    }

    /**
     * The body is empty, so any trace passed in is ignored.
     */
    @Override
    public void _nr_setTrace(Trace trace) {}

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
