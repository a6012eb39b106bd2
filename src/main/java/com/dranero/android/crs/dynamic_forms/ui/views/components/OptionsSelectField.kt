/*
 * Option picker field that renders each Options entry as a checkbox, either inline in the
 * custom_option container or inside an AlertDialog opened by the collapse button. The
 * selectedOptions list is the shared state: checkbox listeners add and remove entries, chip close
 * icons remove them, and getValue, validate, hasSelection and getSelectedLabels read it. After the
 * dialog closes, refreshSelectedChips rebuilds one chip per selected option in cg_selected_option.
 * The fluent setters (setOptions, label, setOptionsType and the rest) should run before
 * showInlineOptions or showOptionsDialog, since those read options and label when they build
 * views.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.extensions.applyTitleSpan
import com.dranero.android.crs.dynamic_forms.extensions.setOnCloseIconClickListener
import com.dranero.android.crs.dynamic_forms.extensions.setOnCheckedChangeListener
import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.OptionsType
import com.dranero.android.sdk.commons.extensions.setTextColor
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import logging.util.Logger

class OptionsSelectField(
    ctx: Context,
    fragment: Fragment? = null,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseOptionsField(ctx, fragment, attributeSet, defStyleAttr) {

    /**
     * prepareOption looks entries up here by index both when building a box and when it is
     * toggled, so replacing the array after rendering changes which option a box refers to.
     */
    private var options = arrayOf<Options>()
    /**
     * Returned as-is by getValue, so callers see later changes; order is the order in which boxes
     * were checked.
     */
    private val selectedOptions = ArrayList<Options>()
    /**
     * Reported by getType; only MULTISELECT makes toggles enable or disable the dialog's continue
     * button.
     */
    private var optionsType = OptionsType.CHECKBOX
    /**
     * Holds the boxes of the most recent render; it is cleared before each render and tinted by
     * setError and resetErrorState.
     */
    private val checkBoxes = ArrayList<CheckBox>()

    /**
     * refreshSelectedChips sets text and close-icon visibility again after this call, with the
     * same values.
     */
    private fun styleChip(chip: Chip, options: Options) {
        chip.apply {
            setEnsureMinTouchTargetSize(false)
            closeIconTint = ContextCompat.getColorStateList(
                context,
                R.color.bg_close_icon_state_list
            )
            chipBackgroundColor = ContextCompat.getColorStateList(
                context,
                R.color.bg_chip_state_list
            )
            isCloseIconVisible = true
            text = options.label
        }
    }

    fun agentDescription(agentDescription: String?): OptionsSelectField {
        this.agentDescription = agentDescription
        return this
    }

    fun componentId(componentId: String?): OptionsSelectField {
        setComponentId(componentId)
        return this
    }


    /**
     * A null or empty description is ignored, leaving the previous description and hint view as
     * they were; otherwise the hint view is shown with the text.
     */
    fun description(description: String?): OptionsSelectField {
        if (!description.isNullOrEmpty()) {
            this.description = description
            findViewById<TextView>(R.id.tv_hint).apply {
                text = description
                visibility = View.VISIBLE
            }
        }
        return this
    }

    fun id(id: String): OptionsSelectField {
        setId(id)
        return this
    }

    fun optional(optional: Boolean): OptionsSelectField {
        setOptional(optional)
        return this
    }

    fun label(label: String?): OptionsSelectField {
        this.label = label
        return this
    }

    fun setOptions(options: Array<Options>): OptionsSelectField {
        this.options = options
        return this
    }

    fun placeholder(placeholder: String?): OptionsSelectField {
        this.placeholder = placeholder
        return this
    }

    fun segmentEvent(segment: FieldSegment?): OptionsSelectField {
        setSegmentEvent(segment)
        return this
    }

    fun text(text: String?): OptionsSelectField {
        this.text = text
        return this
    }

    /**
     * Stores title and optional flag in the base class and renders them into tv_title; a null
     * title is rendered as an empty string.
     */
    fun setTitle(title: String?, optional: Boolean): OptionsSelectField {
        super.setTitle(title)
        super.setOptional(optional)

        findViewById<TextView>(R.id.tv_title).applyTitleSpan(title ?: "", optional)

        return this
    }

    fun setOptionsType(type: OptionsType): OptionsSelectField {

        this.optionsType = type

        return this
    }

    /**
     * Hides the collapse button and shows the inline group, so this mode and showOptionsDialog are
     * alternatives for one field.
     */
    fun showInlineOptions(): OptionsSelectField {

        findViewById<Button>(R.id.bt_collapse).visibility = View.GONE

        findViewById<ConstraintLayout>(R.id.custom_option).findViewById<RadioGroup>(
            R.id.cof_options
        ).visibility = View.VISIBLE

        val selectedOptionsPosition = ArrayList<Boolean>()

        // Builds one flag per option marking whether it is already selected, e.g. options A, B, C
        // with B selected gives false, true, false.
        selectedOptions.apply {
            collectSelectionStates(
                selectedOptionsPosition,
                this,
                options
            )
        }

        // Clearing first lets error tinting reach only the boxes created below.
        checkBoxes.clear()
        // Each box gets its option's index and is added to the inline cof_options group.
        options.forEachIndexed { index, options ->
            prepareOption(index, findViewById(R.id.custom_option))
        }

        return this

    }

    fun showOptionsDialog(): OptionsSelectField {

        // Empties the selection, so the field starts with nothing chosen in dialog mode.
        this.selectedOptions.removeAll(selectedOptions)

        findViewById<Button>(R.id.bt_collapse).apply {
            visibility = View.VISIBLE
            text = label
            // The dialog and its boxes are built anew on every click, using the current options
            // and selection.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // Opening the dialog clears any error shown from a previous validate.
                    resetErrorState()

                    val selectedOptionsPosition = ArrayList<Boolean>()

                    collectSelectionStates(
                        selectedOptionsPosition,
                        selectedOptions,
                        options
                    )

                    options.forEach { option ->
                        if (selectedOptions.size > 0) {
                            selectedOptionsPosition.add(containsOption(selectedOptions, option))
                        } else {
                            selectedOptionsPosition.add(false)
                        }
                    }

                    val alertDialogBuilder = AlertDialog.Builder(context)
                    // The listeners below refer to alertDialog before show() assigns it; they only
                    // run after the dialog is shown, so the lateinit is set by then.
                    lateinit var alertDialog: AlertDialog
                    val viewAlert = inflate(
                        context,
                        R.layout.alert_dialog_custom_options, null
                    )
                    viewAlert.findViewById<TextView>(R.id.cof_title).apply {
                        this.text = getTitleOrEmpty()
                    }
                    alertDialogBuilder.setView(viewAlert)
                    // Whichever way the dialog closes, including back or outside touch, the chips
                    // are rebuilt from selectedOptions.
                    alertDialogBuilder.setOnDismissListener { refreshSelectedChips() }

                    // After this, setError and resetErrorState tint only the boxes in this dialog.
                    checkBoxes.clear()

                    options.forEachIndexed { index, options ->
                        prepareOption(
                            index,
                            viewAlert,
                            true
                        )
                    }

                    // Continue starts enabled only if something is already selected; in
                    // MULTISELECT the checkbox listener changes this as boxes are toggled.
                    viewAlert.findViewById<Button>(R.id.cof_continue).apply {
                        isEnabled = selectedOptions.size > 0
                        isClickable = selectedOptions.size > 0
                    }

                    viewAlert.findViewById<TextView>(R.id.cof_message).apply {
                        // Only a null description hides the message.
                        this.visibility = if (description == null) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        this.text = description
                    }

                    viewAlert.findViewById<ImageView>(R.id.cof_close).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            refreshSelectedChips()
                            alertDialog.dismiss()
                        }
                    })

                    viewAlert.findViewById<Button>(R.id.cof_continue).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            // The dismiss listener rebuilds the chips again, which gives the same
                            // chips since the selection does not change in between.
                            refreshSelectedChips()
                            alertDialog.dismiss()
                        }
                    })

                    // A tap on the scroll view dismisses the dialog. The dismiss listener rebuilds
                    // the chips from selectedOptions.
                    viewAlert.findViewById<NestedScrollView>(R.id.cof_scrollview)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                alertDialog.dismiss()
                            }
                        })

                    alertDialog = alertDialogBuilder.show()


                }
            })
        }

        return this
    }

    /**
     * The with* overrides are the hooks BaseOptionsField calls during construction; each forwards
     * to the matching fluent setter and returns this.
     */
    override fun withTitleAndOptional(title: String?, optional: Boolean): Any {
        setTitle(title, optional)
        return this
    }

    override fun withDescription(description: String?): Any {
        this.description(description)
        return this
    }

    override fun withOptional(optional: Boolean): Any {
        this.optional(optional)
        return this
    }

    override fun withPlaceholder(placeholder: String?): Any {
        this.placeholder(placeholder)
        return this
    }

    override fun withText(text: String?): Any {
        this.text(text)
        return this
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getValue(): Any {

        return selectedOptions
    }

    override fun getType(): String {

        return optionsType.type
    }

    /**
     * Fails only when the field is required and nothing is selected, e.g. optional false with zero
     * selections shows the error and returns false; otherwise any error is cleared and true is
     * returned.
     */
    override fun validate(): Boolean {

        var valid = true

        when {

            !isOptional() && selectedOptions.size < 1 -> {
                setError("Selecione pelo menos uma opção.")
                valid = false
            }

            else -> {
                resetErrorState()
            }

        }

        return valid
    }

    override fun getSelectedLabels(): String {

        // Labels follow selection order, e.g. A then B gives "A;\nB"; no selection gives an empty
        // string.
        return selectedOptions.map { it.label }.joinToString(";\n")
    }

    override fun getValueText(): String = getSelectedLabels()

    /**
     * Removes the option from the selection and its chip from the group, hiding the group once it
     * has no children; the log line records the label and whether the removal found the option.
     */
    private fun removeOption(
        chip: View,
        option: Options
    ) {

        val success = selectedOptions.remove(option)

        Logger.log("removed_" + option.label + " " + success)

        findViewById<ChipGroup>(R.id.cg_selected_option).apply {
            this.removeView(chip)
            this.visibility = when (this.childCount) {
                0 -> GONE
                else -> VISIBLE
            }
        }

    }

    /**
     * Rebuilds all chips from scratch, one per selected option in list order, so chips always
     * mirror selectedOptions after this runs.
     */
    private fun refreshSelectedChips() {

        if (selectedOptions.size > 0) {
            findViewById<ChipGroup>(R.id.cg_selected_option).visibility = View.VISIBLE
        } else {
            findViewById<ChipGroup>(R.id.cg_selected_option).visibility = View.GONE
        }

        findViewById<ChipGroup>(R.id.cg_selected_option).removeAllViews()

        selectedOptions.forEach {
            val chip = inflate(
                context,
                R.layout.layout_chip_option, null
            ) as Chip
            findViewById<ChipGroup>(R.id.cg_selected_option).addView(chip)

            styleChip(chip, it)

            chip.text = it.label
            chip.isCloseIconVisible = true;

            // The listener keeps the option this chip was built for, so a close tap removes
            // exactly that entry.
            chip.setOnCloseIconClickListener(this, ChipRemoveListener(chip, it, this))
        }

    }

    /**
     * Restores the default tint on every rendered box.
     */
    override fun resetErrorState() {
        findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
        findViewById<TextView>(R.id.tv_error).visibility = View.GONE

        // Nothing was rendered yet, so only the error views are hidden.
        if (checkBoxes.size <= 0) return

        checkBoxes.forEach { checkBox ->

            checkBox.buttonTintList = getCheckBoxColorListForDefault()
        }
    }

    /**
     * Shows the error icon and text view and tints every rendered box with the error palette.
     */
    override fun setError(error: String) {

        findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE

        if (checkBoxes.size <= 0) return

        checkBoxes.forEach { checkBox ->

            checkBox.buttonTintList = getCheckBoxColorListForError()
        }
    }

    override fun hasSelection(): Boolean {

        return this.selectedOptions.size > 0
    }

    /**
     * Passes the clicked view and the option captured at creation to removeOption.
     */
    private class ChipRemoveListener(
        chip: Chip,
        private val options: Options,
        private val optionsField: OptionsSelectField
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            optionsField.removeOption(v, options)
        }
    }

    /**
     * Appends one flag per option, in option order, to the list given; with no selection every
     * flag is false.
     */
    private fun collectSelectionStates(
        selectedOptionsPosition: ArrayList<Boolean>,
        selectedOptions: ArrayList<Options>,
        options: Array<Options>
    ) {
        options.forEach { option ->
            if (selectedOptions.size > 0) {
                if (containsOption(selectedOptions, option)) {

                    selectedOptionsPosition.add(true)

                } else {
                    selectedOptionsPosition.add(false)
                }
            } else {
                selectedOptionsPosition.add(false)
            }
        }
    }

    /**
     * ArrayList.contains calls the argument's equals, so matching follows Options equality.
     */
    private fun containsOption(
        options: ArrayList<Options>,
        option: Options
    ): Boolean {
        return options.contains(option)
    }

    /**
     * Creates one checkbox for options[index], with isAlert choosing whether it goes into the
     * dialog group through OptionsViewUtils or straight into the inline group.
     */
    private fun prepareOption(
        index: Int,
        view: View,
        isAlert: Boolean = false
    ) {
        CheckBox(context).apply {

            this.text = options[index].label
            this.setTextColor(context, R.style.zendesk_text_content)
            // The view id equals the option's index in the array.
            this.id = index
            // Set before the listener is attached, so restoring an already-selected state does not
            // add the option to selectedOptions a second time.
            this.isChecked = containsOption(
                selectedOptions,
                options[index]
            )
            CompoundButtonCompat.setButtonTintList(
                this,
                ContextCompat.getColorStateList(
                    context,
                    R.color.checkbox_tinit_dark_theme
                )
            )

            if (isAlert) {
                OptionsViewUtils.addAlertCheckbox(view.findViewById<RadioGroup>(R.id.cof_options), this)
            } else {
                view.findViewById<RadioGroup>(R.id.cof_options).addView(this)
            }

            checkBoxes.add(this)

            // Checking adds the option and clears the error; unchecking removes it. In MULTISELECT
            // the continue button in the given view is enabled on the first check and disabled
            // when the selection becomes empty.
            this.setOnCheckedChangeListener(
                this@OptionsSelectField, object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

                        if (isChecked) {

                            if (optionsType == OptionsType.MULTISELECT) {
                                if (!view.findViewById<Button>(R.id.cof_continue).isEnabled) {
                                    view.findViewById<Button>(R.id.cof_continue).isEnabled =
                                        true
                                    view.findViewById<Button>(R.id.cof_continue).isClickable =
                                        true
                                }
                            }

                            resetErrorState()

                            selectedOptions.add(options[index])
                        } else {

                            // Removes the first entry equal to this option.
                            selectedOptions.remove(options[index])

                            if (selectedOptions.size == 0) {

                                if (optionsType == OptionsType.MULTISELECT) {
                                    if (view.findViewById<Button>(R.id.cof_continue).isEnabled) {
                                        view.findViewById<Button>(R.id.cof_continue).isEnabled =
                                            false
                                        view.findViewById<Button>(R.id.cof_continue).isClickable =
                                            false
                                    }
                                }

                            }
                        }
                    }

                })

        }
    }

    /**
     * Palette for normal state, with separate colors for unchecked and checked boxes.
     */
    private fun getCheckBoxColorListForDefault(): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                Color.parseColor("#707372"),
                Color.parseColor("#000000")
            )
        )
    }

    /**
     * Error palette, using the same color for both checked and unchecked boxes.
     */
    private fun getCheckBoxColorListForError(): ColorStateList {

        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                Color.parseColor("#E00429"),
                Color.parseColor("#E00429")
            )
        )
    }
}
