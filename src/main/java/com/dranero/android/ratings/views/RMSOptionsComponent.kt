/*
 * A LinearLayout that shows a list of Option entries as one RadioGroup child and passes every
 * check change in that group to an optional listener. Setting the type or the entries rebuilds the
 * child from scratch, so any checked state is dropped and setSelectedOptions must come after them.
 * Reading or setting the selection casts the first child to RadioGroup, so buildOptions must
 * already have run with a choice type.
 */
package com.dranero.android.ratings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import com.dranero.android.ratings.R
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.extensions.getSelectedOptions
import com.dranero.android.ratings.extensions.setOptions
import com.dranero.android.ratings.extensions.setSelectedOptions

class RMSOptionsComponent @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {

    private var listener: RMSOptionsComponentListener? = null

    /**
     * Null is reachable only through setTypeTest; it falls into the empty branches, so
     * buildOptions leaves the layout empty and getSelectedOptions returns an empty list.
     */
    private var type: OptionsType? = OptionsType.SINGLE_CHOICE
    private var options: List<Option> = emptyList()

    init {
        LayoutInflater.from(ctx)
            .inflate(R.layout.rms_options_component, this)
    }

    fun buildOptions() {
        // Clears the inflated layout and any earlier group so that the new RadioGroup becomes
        // child 0, which the selection getters and setters rely on.
        removeAllViews()
        when (type) {
            // Both choice types build the same RadioGroup here.
            OptionsType.SINGLE_CHOICE, OptionsType.MULTIPLE_CHOICE -> {
                val radioGroup = RadioGroup(context)
                radioGroup.setOnCheckedChangeListener { _, _ ->
                    listener?.onOptionsSelectionChange(
                        radioGroup.getSelectedOptions()
                    )
                }
                radioGroup.setOptions(options)
                addView(radioGroup)
            }
            else -> {
            }
        }
    }

    fun setRmsOptionsType(type: String?) {
        // Null maps to SINGLE_CHOICE, and valueOf throws IllegalArgumentException for any name
        // that is not an OptionsType constant, so "MULTIPLE_CHOICE" works and "multiple" does not.
        this.type = OptionsType.valueOf(type ?: OptionsType.SINGLE_CHOICE.name)
        buildOptions()
    }

    fun setRmsOptionsEntries(list: List<Option>?) {
        options = list ?: emptyList()
        buildOptions()
    }

    fun getRmsOptionsEntries(): List<Option>? = options

    fun getRmsOptionsType(): OptionsType? = type

    fun getSelectedOptions(): List<Option> {
        when (type) {
            OptionsType.SINGLE_CHOICE, OptionsType.MULTIPLE_CHOICE -> {
                // Casting null to a non-null RadioGroup throws, so this fails when the layout has
                // no children or when child 0 is some other view.
                val radioGroup = children.firstOrNull() as RadioGroup
                return radioGroup.getSelectedOptions()
            }
            else -> {
            }
        }
        return emptyList()
    }

    fun setRmsOptionsListener(listener: RMSOptionsComponentListener) {
        this.listener = listener
    }

    fun setSelectedOptions(selectedOptions: List<Option>) {
        when (type) {
            OptionsType.SINGLE_CHOICE, OptionsType.MULTIPLE_CHOICE -> {
                val radioGroup = children.firstOrNull() as RadioGroup
                radioGroup.setSelectedOptions(selectedOptions)
            }
            else -> {
            }
        }
    }

    @VisibleForTesting
    fun setTypeTest(type: OptionsType?) {
        // Only stores the type without rebuilding, so the views keep their old form until
        // buildOptions is called.
        this.type = type
    }

    interface RMSOptionsComponentListener {
        fun onOptionsSelectionChange(selectedOptions: List<Option>)
    }
}
