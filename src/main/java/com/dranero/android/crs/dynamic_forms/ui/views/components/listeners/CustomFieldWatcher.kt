/*
 * Each map links a view to the listener it would otherwise have had: the watcher is set on the
 * view in its place and forwards to that entry, and a view with no entry or a null entry is only
 * reported. The forwarded listener always runs before the field is reported, so the screen sees
 * the field after that listener's work. Text edits report only after the text has changed, and of
 * the adapter events only a full onChanged reports.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.view.customview.DropdownCustomView
import com.dranero.android.crs.view.customview.OptionSelectedCallback

/**
 * One listener for every input inside a field: it runs the listener registered for that input,
 * then tells the screen that the field changed.
 */
class CustomFieldWatcher(
    private val field: CustomField,
    private val listener: CustomFieldChangeListener
) : RecyclerView.AdapterDataObserver(), TextWatcher, OptionSelectedCallback,
    CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    val dropdownListeners = HashMap<DropdownCustomView, OptionSelectedCallback?>()
    val checkedListeners = HashMap<CompoundButton, CompoundButton.OnCheckedChangeListener?>()
    val radioGroupListeners = HashMap<RadioGroup, RadioGroup.OnCheckedChangeListener?>()
    val clickListeners = HashMap<View, View.OnClickListener?>()

    private fun changed() = listener.onCustomFieldChanged(field)

    /**
     * The other adapter events, such as item range inserts, are not overridden and report nothing.
     */
    override fun onChanged() = changed()

    override fun onItemSelected(position: Int, item: Options, dropdown: DropdownCustomView) {
        dropdownListeners[dropdown]?.onItemSelected(position, item, dropdown)
        changed()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reports once per edit, after it is applied, so typing "abc" reports the field three times.
     */
    override fun afterTextChanged(s: Editable?) = changed()

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkedListeners[buttonView]?.onCheckedChanged(buttonView, isChecked)
        changed()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        radioGroupListeners[group]?.onCheckedChanged(group, checkedId)
        changed()
    }

    override fun onClick(v: View) {
        clickListeners[v]?.onClick(v)
        changed()
    }
}
