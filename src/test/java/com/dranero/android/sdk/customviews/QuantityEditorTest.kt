/*
 * Puts a QuantityEditor with maxValue 3 on a live activity and records its listener calls: each
 * reported quantity in changes and each confirmed edit as a new-to-old pair in updates. One test
 * steps the quantity with plus, typed entry and minus, checking the clamp at 3 and the disabled
 * plus button. The other shows that a delayed update still pending when flushPendingUpdate runs is
 * never reported.
 */
package com.dranero.android.sdk.customviews

import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class QuantityEditorTest {

    private lateinit var editor: QuantityEditor
    private val changes = mutableListOf<Int>()
    private val updates = mutableListOf<Pair<Int, Int>>()

    /**
     * Looked up on every access, since editor is only assigned in setUp.
     */
    private val field get() = editor.findViewById<EditText>(CustomViewIds.quantityField)
    private val plus get() = editor.findViewById<Button>(CustomViewIds.plusIcon)
    private val minus get() = editor.findViewById<Button>(CustomViewIds.minusIcon)

    @Before
    fun setUp() {
        // On a screen, as a user sees it.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val context = ContextThemeWrapper(host, androidx.appcompat.R.style.Theme_AppCompat_Light)
        editor = QuantityEditor(context, Robolectric.buildAttributeSet().build())
        host.setContentView(editor)
        editor.maxValue = 3
        editor.listener = object : QuantityEditor.FocusQuantityListener {
            override fun onQuantityChanged(quantity: Int) {
                changes += quantity
            }

            override fun onQuantityUpdated(newQuantity: Int, oldQuantity: Int) {
                updates += newQuantity to oldQuantity
            }

            override fun onQuantityFieldFocused() {}
        }
    }

    @Test
    fun plusMinusAndTypedEntryChangeTheQuantityWithinItsLimits() {
        press(plus)
        // Idling after each press delivers anything posted to the main looper before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
        press(plus)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", field.text.toString())
        // Two presses from 0 report 1 and then 2, one change per press.
        assertEquals(listOf(1, 2), changes)

        field.setText("7")
        // The typed 7 is above maxValue 3, so on DONE the field is expected to be clamped to 3. It
        // is reported as change 3 and as update (3, 2) from the previous 2, and plus is disabled
        // at the maximum.
        editor.handleEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("3", field.text.toString())
        assertEquals(3, changes.last())
        assertEquals(3 to 2, updates.last())
        assertFalse(plus.isEnabled)

        // From 3, minus gives 2 and re-enables the path back up.
        press(minus)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", field.text.toString())
        assertEquals(2, changes.last())
    }

    @Test
    fun flushingDropsTheUpdateThatWasStillPending() {
        // A 500 ms delay keeps the plus press's update pending while setQuantity(3) and
        // flushPendingUpdate run. Idling a full second afterwards would have delivered it, so the
        // empty changes list shows it was dropped.
        editor.valueUpdateDelay = 500
        press(plus)
        editor.setQuantity(3)
        editor.flushPendingUpdate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("3", field.text.toString())
        assertEquals(emptyList<Int>(), changes)
    }
}
