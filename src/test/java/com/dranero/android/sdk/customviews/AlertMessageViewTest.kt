/*
 * Sets an AlertMessageView's message and checks that the inner TextView shows it in the library's
 * alert text color. It then shows the view for 50 ms and expects it hidden once real time has
 * passed and the main looper has run.
 */
package com.dranero.android.sdk.customviews

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranero.android.sdk.customviews.alert.AlertMessageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertMessageViewTest {

    @Test
    fun showsItsStyledMessageForTheGivenTime() {
        // The AppCompat theme wrapper lets the view resolve the theme attributes it inflates with.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val alert = AlertMessageView(context)

        alert.message = "Your order ships tomorrow"
        val text = alert.findViewById<TextView>(CustomViewIds.message)
        assertEquals("Your order ships tomorrow", text.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.sdk_alert_text), text.currentTextColor)

        alert.showFor(50)
        assertEquals(View.VISIBLE, alert.visibility)
        // Waits 300 ms of real time against the 50 ms asked for, leaving margin; idle() then runs
        // what was queued on the main looper, so the hide takes effect.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, alert.visibility)
    }
}
