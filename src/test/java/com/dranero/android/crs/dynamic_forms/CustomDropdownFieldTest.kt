/*
 * Builds a dropdown field from an attribute set under a themed context that is also its change
 * listener, then checks the required-field rule in three steps. Validation fails before any
 * options are bound, still fails while the placeholder is the selection, and passes once a real
 * option's label is bound.
 */
package com.dranero.android.crs.dynamic_forms

import androidx.appcompat.view.ContextThemeWrapper
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomDropdownField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.CustomFieldChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dynamic form's dropdown: its id from XML and the required-field rule. */
@RunWith(RobolectricTestRunner::class)
class CustomDropdownFieldTest {

    @Test
    fun requiredDropdownFailsUntilAnOptionIsChosen() {
        // The form's screen listens for field changes; a field cannot be built without it.
        val context = object : ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Crs), CustomFieldChangeListener {
            override fun onCustomFieldChanged(field: CustomField) {}
        }
        // The attribute set supplies what layout XML would: the id string, and isOptional "false",
        // which makes the field required.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cdf_component_id, "field-7")
            .addAttribute(R.attr.cdf_isOptional, "false")
            .build()
        val dropdown = CustomDropdownField(context, null, attrs).withPlaceholder("Choose one")
        assertEquals("field-7", dropdown.getComponentIdOrEmpty())

        assertFalse("nothing chosen", dropdown.validate())
        val options = arrayOf(Options(1L, "Fridge"), Options(2L, "Cooler"))
        val field = Field("field-7", "Choose one", null, "Equipment", null, "dropdown", 0, options, null, null, true)
        // The second argument of bindOptions is the text shown as chosen, so passing the
        // placeholder again leaves nothing real selected.
        dropdown.bindOptions(options, "Choose one", field)
        assertFalse("the placeholder chosen", dropdown.validate())
        // "Cooler" is the label of the second option, so the selection now matches a real option
        // and validate() returns true.
        dropdown.bindOptions(options, "Cooler", field)
        assertTrue("an option chosen", dropdown.validate())
    }
}
