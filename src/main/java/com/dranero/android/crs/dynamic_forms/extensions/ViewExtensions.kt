/*
 * Manages dynamically added CustomField views inside a ViewGroup, along with their listeners.
 * Child fields are found through the parent_field tag, which is compared with the parent's id. The
 * listener setters store each listener in the field's compositeListener maps, keyed by the view.
 * They then install that compositeListener on the view as its actual listener.
 */
package com.dranero.android.crs.dynamic_forms.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.view.customview.DropdownCustomView
import com.dranero.android.crs.view.customview.OptionSelectedCallback
import com.google.android.material.chip.Chip

/**
 * Scans direct children only. A null id matches nothing, because views without the tag are
 * filtered out first.
 */
fun ViewGroup.getChildrenFields(id: Long?): List<CustomField> =
    this.children
        .filterIsInstance<CustomField>()
        .filter { it.getTag(ViewIds.parent_field) != null }
        .filter { it.getTag(ViewIds.parent_field) == id }.toList()

/**
 * Removes the given [CustomField] children and their nested children fields.
 */
fun ViewGroup.removeChildAndNestedViews(id: Long?) {
    val children = getChildrenFields(id)
    // Looks up each child's own children by its componentId, so removal reaches two levels. Fields
    // nested deeper stay in the group.
    val nestedViews = getChildrenFields(id).flatMap { field: CustomField? ->
        getChildrenFields(field?.componentId?.toLong())
    }

    this.removeViews(children.plus(nestedViews))
}

/**
 * Removes all views in the iterated list of views.
 */
fun ViewGroup.removeViews(views: List<View>) {
    views.forEach { view -> this.removeView(view) }
}

/**
 * Registering again for the same view replaces the earlier listener in the map. The view's
 * callback stays the shared compositeListener.
 */
fun DropdownCustomView.setItemCallback(customField: CustomField, listener: OptionSelectedCallback) {
    customField.compositeListener.dropdownListeners[this] = listener
    this.setItemCallback(customField.compositeListener)
}

fun CompoundButton.setOnCheckedChangeListener(
    customField: CustomField,
    listener: CompoundButton.OnCheckedChangeListener?
) {
    customField.compositeListener.checkedListeners[this] = listener
    this.setOnCheckedChangeListener(customField.compositeListener)
}

fun RadioGroup.setOnCheckedChangeListener(
    customField: CustomField,
    listener: RadioGroup.OnCheckedChangeListener?
) {
    customField.compositeListener.radioGroupListeners[this] = listener
    this.setOnCheckedChangeListener(customField.compositeListener)
}

fun Chip.setOnCloseIconClickListener(customField: CustomField, listener: View.OnClickListener?) {
    customField.compositeListener.clickListeners[this] = listener
    this.setOnCloseIconClickListener(customField.compositeListener)
}
