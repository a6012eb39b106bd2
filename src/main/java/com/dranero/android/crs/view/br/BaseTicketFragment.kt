/*
 * Lets the user pick symptoms from a checkbox dialog and shows the selected ones as removable
 * chips. Selection state is also pushed into a shared view model. The caller's SelectableSymptom
 * list is the single source of state: the dialog, the chip close icons and the LiveData posts all
 * read or change its selected flags in place. setUpDialog draws the chips and wires a button to
 * createDialog. The dialog's Continue button writes the checkbox states back, posts the flags and
 * rebuilds the chips. createDialog observes through viewLifecycleOwner, so it needs the fragment's
 * view to exist when it runs.
 */
package com.dranero.android.crs.view.br

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.dranero.android.crs.ColorResources
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StringIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.sdk.commons.extensions.applyTextStyle
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

import org.koin.android.ext.android.inject

/**
 * Holds no views of its own; the button, chip group and symptom list always arrive as arguments.
 */
@Instrumented
public abstract class BaseTicketFragment : Fragment(), TraceFieldInterface {
    /**
     * Resolved lazily through Koin's inject delegate the first time it is read.
     */
    val sharedViewModel: NewTicketSharedViewModel by inject()
    private fun setVisibleChipGroup(chipGroup: ChipGroup) {
        // GONE rather than INVISIBLE, so an empty group takes no layout space.
        if (chipGroup.childCount > 0) {
            chipGroup.visibility = View.VISIBLE
        } else {
            chipGroup.visibility = View.GONE
        }
    }

    fun setUpDialog(
        listSymptoms: ArrayList<SelectableSymptom>,
        buttom: Button,
        chipGroup: ChipGroup,
        type: CategoryType? = null
    ) {
        // Posting false first means the Continue button, which mirrors this LiveData through the
        // observer in createDialog, starts disabled until something enables it again.
        buttom.setOnClickListener {
            sharedViewModel.getSubmitEnabled().postValue(false)
            createDialog(listSymptoms, chipGroup, type)
        }
        setupChips(listSymptoms, chipGroup)
    }

    private fun setupChips(
        listSymptom: ArrayList<SelectableSymptom>,
        refrigeratorSymptomChipGroup: ChipGroup
    ) {
        // Clearing first lets this be called again after each dialog confirm without stacking
        // duplicate chips.
        refrigeratorSymptomChipGroup.removeAllViews()
        for (i in listSymptom.indices) {
            if (listSymptom[i].selected) {
                val chip = Chip(context)
                applyStyle(chip, listSymptom[i])
                // The loop does not stop at the first match, so every symptom with the same text
                // is cleared.
                chip.setOnCloseIconClickListener { view ->
                    // Deselect the symptom whose text matches the closed chip
                    listSymptom.forEach {
                        // A symptom with null text matches no chip.
                        if (it.symptoms?.equals((view as Chip).text) == true) {
                            it.selected = false
                        }
                        updateSymptom(listSymptom)
                        setSymptomSelected(listSymptom)
                    }
                    refrigeratorSymptomChipGroup.removeView(view)
                    // This repeats the rule of setVisibleChipGroup for the single-removal path:
                    // removing the last chip hides the group.
                    if (refrigeratorSymptomChipGroup.childCount == 0) {
                        refrigeratorSymptomChipGroup.setVisibility(View.GONE)
                    }
                }
                refrigeratorSymptomChipGroup.addView(chip)
            }
        }
        setVisibleChipGroup(refrigeratorSymptomChipGroup)
    }

    private fun applyStyle(chip: Chip, symptoms: SelectableSymptom) {
        // Turning this off keeps the chip at its drawn size instead of padding it out to the
        // minimum touch target.
        chip.setEnsureMinTouchTargetSize(false)
        chip.closeIconTint = ContextCompat.getColorStateList(
            chip.context,
            ColorResources.bg_close_icon_state_list
        )
        chip.chipBackgroundColor = ContextCompat.getColorStateList(
            chip.context,
            ColorResources.bg_chip_state_list
        )
        TextViewCompat.setTextAppearance(chip, StringIds.zendesk_chip_text_style)
        chip.isCloseIconVisible = true
        chip.text = symptoms.symptoms
    }

    protected fun setSymptomSelected(listSymptoms: ArrayList<SelectableSymptom>) {
        val hasAnySymptom = listSymptoms.any { it.selected }
        // Each category sends its flag to a different LiveData. For example, under
        // POST_MIX_MAINTENANCE with one symptom selected, getRefrigeratorSymptomSelected receives
        // true. A null or unlisted category posts nothing.
        when (sharedViewModel.getCategory().value) {
            CategoryType.REFRIGERATOR_MAINTENANCE -> sharedViewModel.getSymptomSelected().postValue(hasAnySymptom)
            CategoryType.POST_MIX_MAINTENANCE -> sharedViewModel.getRefrigeratorSymptomSelected().postValue(hasAnySymptom)
            CategoryType.BEER_COOLER_MAINTENANCE -> sharedViewModel.getServiceSymptomSelected().postValue(hasAnySymptom)
            CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV -> sharedViewModel.getDescriptionSymptom().postValue(hasAnySymptom)
            else -> {
            }
        }
    }

    protected fun updateSymptom(listSymptoms: ArrayList<SelectableSymptom>) {
        sharedViewModel.getProblems().postValue(listSymptoms)
    }

    fun createDialog(
        listSymptoms: ArrayList<SelectableSymptom>,
        chipGroup: ChipGroup,
        type: CategoryType?
    ) {
        // With no context the builder is null, so no dialog is shown and alertDialog is never
        // assigned.
        val alertDialogBuilder = context?.let { AlertDialog.Builder(it) }
        lateinit var alertDialog: AlertDialog
        // Both layouts must contain every view id looked up below. Otherwise findViewById returns
        // null and the calls on its result throw.
        var viewAlert: View = View.inflate(context, LayoutRes2.alert_dialog_symptom, null)
        if (type == CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV) {
            viewAlert = View.inflate(context, LayoutRes2.alert_dialog_problems, null)
        }
        // The observer is tied to the fragment view and is removed when the dialog is dismissed.
        val submitObserver = Observer<Boolean> {
            viewAlert.findViewById<Button>(ViewIds.refrigerator_maintenance_symptoms_alertdialog_continue)
                .isEnabled = it
        }
        sharedViewModel.getSubmitEnabled().observe(this.viewLifecycleOwner, submitObserver)
        // One checkbox per symptom, using the symptom index as the view id
        for (i in listSymptoms.indices) {
            val checkBox = CheckBox(context)
            checkBox.text = listSymptoms[i].symptoms
            applyTextStyle(checkBox, context, StringIds.zendesk_text_content)
            // setPadding takes pixels, so the spacing changes with screen density.
            checkBox.setPadding(12, 12, 12, 12)
            // The index doubles as the view id: the third symptom's box gets id 2. This is how the
            // later loops find each box again.
            checkBox.id = i
            CompoundButtonCompat.setButtonTintList(
                checkBox, context?.let {
                    ContextCompat.getColorStateList(
                        it,
                        ColorResources.checkbox_tinit_dark_theme
                    )
                }
            )
            viewAlert.findViewById<LinearLayout>(ViewIds.refrigerator_maintenance_symptoms)
                .addView(checkBox)
            checkBox.setOnCheckedChangeListener { _, _ ->
                sharedViewModel.getSubmitRequested().postValue(false)
                for (j in listSymptoms.indices) {
                    val ch = viewAlert.findViewById<CheckBox>(j)
                    if (ch.isChecked) {
                        sharedViewModel.getSubmitRequested().postValue(ch.isChecked)
                        break
                    }
                }
            }
        }
        alertDialogBuilder?.setView(viewAlert)
        alertDialogBuilder?.setOnDismissListener {
            sharedViewModel.getSubmitEnabled().removeObserver(submitObserver)
        }
        viewAlert.findViewById<ImageView>(ViewIds.refrigerator_maintenance_symptoms_close)
            .setOnClickListener {
                // The assignment at show() comes first in practice, because these click listeners
                // can only fire once the dialog is showing.
                alertDialog.dismiss()
            }

        viewAlert.findViewById<Button>(ViewIds.refrigerator_maintenance_symptoms_alertdialog_continue)
            .setOnClickListener {
                // This relies on the box ids matching list indices. Confirming with boxes 0 and 2
                // ticked sets exactly those two symptoms to selected.
                listSymptoms.forEachIndexed { index, symptoms ->
                    val ch: CheckBox = viewAlert.findViewById<CheckBox>(index)
                    symptoms.selected = ch.isChecked

                }
                setSymptomSelected(listSymptoms)
                updateSymptom(listSymptoms)
                setupChips(listSymptoms, chipGroup)
                alertDialog.dismiss()
            }
        // A tap here closes the dialog without copying checkbox states into the list.
        viewAlert.findViewById<NestedScrollView>(ViewIds.refrigerator_maintenance_scrollview)
            .setOnClickListener {
                alertDialog.dismiss()
            }
        alertDialogBuilder?.let {
            for (i in listSymptoms.indices) {
                // Setting a box to checked here fires the checked-change listener added above, so
                // preselected symptoms already post a submit request.
                val ch = viewAlert.findViewById<CheckBox>(i)
                ch.isChecked = listSymptoms[i].selected
            }
            alertDialog = alertDialogBuilder.show()
        }
    }

    override fun onStart() {
        // Only delegates to Fragment; adds no lifecycle behaviour.
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Required by TraceFieldInterface; the trace passed in is ignored.
     */
    override fun _nr_setTrace(trace: Trace?) {}
}
