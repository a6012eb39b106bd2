package com.dranero.android.tapwiser.tutorial

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.app.TutorialActivity
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.handlers.NetschedulerHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The walkthrough as TruckDriverFlow opens it when it is pending for a signed-in user. Nothing in
 * the program asks for it again (a device counts as having seen it), so the user's handler marks it
 * pending here.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest : AppTestSetup() {

    class Handlers {
        var userHandler: NetschedulerHandler? = null
    }

    @Test
    fun theLastOfTheFivePagesOffersTheButtonThatEndsTheWalkthroughAndStartsTheFirstDataLoad() {
        val main = mainScreen()
        val handler = Handlers().also { TapApplication.getAppComponent().inject(it) }.userHandler!!
        handler.setShouldShowTutorial(true)

        val tutorial = open<TutorialActivity>(Intent(main, TutorialActivity::class.java))
        val pager = tutorial.findViewById<ViewPager>(R.id.view_pager)
        val button = tutorial.findViewById<View>(R.id.continue_button)
        assertEquals(5, pager.adapter!!.count)
        assertEquals(View.GONE, button.visibility)

        /** The titles of the pages the pager holds as views. */
        fun titles() = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.title_text).text.toString() }
        pager.currentItem = 4
        layOut(tutorial.window.decorView)
        assertTrue(titles().toString(), "Support" in titles())
        assertEquals(View.VISIBLE, button.visibility)

        // Swiped back to the start and forward again, page by page, each page is shown once.
        for (page in (3 downTo 0) + (1..4)) {
            pager.setCurrentItem(page, false)
            layOut(tutorial.window.decorView)
            assertEquals("page $page", titles().distinct(), titles())
        }

        press(button)
        // The walkthrough no longer counts as pending, so the start goes on past it.
        next<InitializeAppActivity>(tutorial)
        assertTrue(handler.hasViewedWalkthrough())
    }
}
