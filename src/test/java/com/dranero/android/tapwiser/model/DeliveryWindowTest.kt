package com.dranero.android.tapwiser.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DeliveryWindowTest {

    private fun window(start: String, end: String) = DeliveryWindow().apply {
        startDate = start
        endDate = end
    }

    /** The delivery calendar marks the window's day whatever the time of day of either side. */
    @Test
    fun aWindowHasTheCalendarDayItStartsOnOnly() {
        val window = window("2026-12-15T08:00:00", "2026-12-15T18:00:00")
        val sameDayEvening = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15, 23, 30) }
        val nextDay = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 0, 10) }
        val sameDayOtherYear = Calendar.getInstance().apply { set(2025, Calendar.DECEMBER, 15, 9, 0) }

        assertTrue(window.hasDate(sameDayEvening))
        assertFalse(window.hasDate(nextDay))
        assertFalse(window.hasDate(sameDayOtherYear))
        assertFalse(window("", "").hasDate(sameDayEvening))
    }

    /** A stored selection is dropped once its window ended before the last update; one without an end stays. */
    @Test
    fun aWindowEndedBeforeATimeOnlyWhenItsEndIsEarlier() {
        val window = window("2026-12-15T08:00:00", "2026-12-15T18:00:00")
        val end = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15, 18, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

        assertTrue(window.endedBeforeDate(end + 1))
        assertFalse(window.endedBeforeDate(end))
        assertFalse(window("2026-12-15", "").endedBeforeDate(end))
    }
}
