package com.dranero.android.tapwiser.deliveryWindow

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.dranero.android.tapwiser.app.AppTestSetup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The delivery date screen of an account the backend offers no delivery windows. */
@RunWith(RobolectricTestRunner::class)
class DeliveryContactTest : AppTestSetup() {

    @Test
    fun anAccountWithoutWindowsIsToldWhomToWrite() {
        server.noDeliveryWindows("0010000101")
        val main = mainScreen(account = 0)
        // Three of the first beer (64.50) reach the account's minimum order (50.00): two would leave submit off
        fillTruck(main, 3)
        val message = deliveryDate(main).layout.emptyView
        assertEquals(View.VISIBLE, message.visibility)
        // The message's last word is the address, its link a mail to it
        val address = message.text.split(" ").last()
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
