/*
 * Models the delivery-window screen as Default, Loading, Error or Loaded. Loaded sorts the
 * windows' delivery dates into a regular day set and a free-good day set, and it holds mutable
 * selection state. Once selectedDays is non-empty, the day getters narrow those sets to the
 * selection, and updateSelectedTime picks its day from the same sets. So setSelectedDays must run
 * before updateSelectedTime for the selection to count. Selected and pending times are Long values
 * where -1 means unset, and they are formatted as yyyy-MM-dd on request.
 */
package com.dranero.android.checkout.viewmodel.state

import com.dranero.android.checkout.entity.parseDateTime
import com.dranero.android.checkout.entity.DeliveryWindow2
import app.ui.extensions.formatTimestamp
import com.dranero.android.sdk.commons.extensions.clearTime
import java.math.BigDecimal
import java.util.HashSet

sealed class DeliveryWindowsState {
    object Default : DeliveryWindowsState()

    object Loading : DeliveryWindowsState()

    data class Error(
            private val errorMessage: String
    ) : DeliveryWindowsState() {

    }

    /**
     * Only deliveryWindows takes part in the generated equals, hashCode and copy. Two Loaded
     * values with different selections therefore compare equal, and copy() starts with fresh
     * selection fields.
     */
    data class Loaded(
            private val deliveryWindows: List<DeliveryWindow2>
    ) : DeliveryWindowsState() {
        private val regularDays: HashSet<Long> = HashSet()
        private val freeGoodDays: HashSet<Long> = HashSet()
        private var selectedDays = HashSet<Long>()
        private var totalValue = BigDecimal.ZERO
        /**
         * Takes the first window's startDate, parses it, runs clearTime() on it and reads
         * timeInMillis. It is -1 when there are no windows, no startDate, or parsing yields null.
         */
        private var selectedTime = deliveryWindows.firstOrNull()?.startDate?.let { startDate ->
            parseDateTime(startDate)?.let {
                it.clearTime()
                return@let it.timeInMillis
            }
        } ?: -1L

        private var pendingTime = -1L

        private val hasFreeGoods: Boolean

        init {
            // A window's dates go to freeGoodDays when isAlternative is set and to regularDays
            // otherwise. A date offered by both kinds lands in both sets, and repeated dates
            // collapse.
            deliveryWindows.forEach {
                if (it.isAlternative) {
                    freeGoodDays += it.deliveryDates
                } else {
                    regularDays += it.deliveryDates
                }
            }

            hasFreeGoods = deliveryWindows.any { it.isAlternative }
        }

        /**
         * With selectedDays {2, 3} and freeGoodDays {1, 2} this returns [2]. With no selection it
         * returns the whole free-good set.
         */
        fun getFreeGoodDays(): Collection<Long> = if (selectedDays.isNotEmpty()) {
            selectedDays.filter { freeGoodDays.contains(it) }
        } else {
            freeGoodDays
        }

        /**
         * Same narrowing as getFreeGoodDays, applied to the regular days.
         */
        fun getRegularDays(): Collection<Long> = if (selectedDays.isNotEmpty()) {
            selectedDays.filter { regularDays.contains(it) }
        } else {
            regularDays
        }

        fun getTotalValue(): BigDecimal = totalValue

        fun getDeliveryWindows() = deliveryWindows

        fun hasFreeGoods() = hasFreeGoods

        fun formatPendingTime() = pendingTime.formatTimestamp("yyyy-MM-dd")

        fun getPendingTime() = pendingTime

        fun getSelectedTime() = selectedTime

        fun formatSelectedTime() = selectedTime.formatTimestamp("yyyy-MM-dd")

        /**
         * Scans windows in list order and returns the first matching window's deliveryWindowId, or
         * an empty string when no window offers selectedTime.
         */
        fun getSelectedWindowLabel(): String {
            return deliveryWindows.firstOrNull {
                selectedTime in it.deliveryDates
            }?.deliveryWindowId ?: ""
        }

        /**
         * The window that offers selectedTime among its delivery dates decides; throws
         * NoSuchElementException when no window offers it.
         */
        fun isSelectedWindowRegular(): Boolean {
            return deliveryWindows.first {
                selectedTime in it.deliveryDates
            }.isAlternative.not()
        }

        /**
         * With a selection, time is ignored: selectedTime becomes the first selected day, in
         * HashSet iteration order, that any window offers, and it stays unchanged if none is
         * offered. With no selection, a non-null time is taken as is and null changes nothing.
         */
        fun updateSelectedTime(time: Long?) {
            if (selectedDays.isNotEmpty()) {
                val allDays = regularDays + freeGoodDays
                var newSelectedTime = -1L

                selectedDays.forEach {
                    allDays.forEach { allDays ->
                        if (it == allDays && (newSelectedTime == -1L)) {
                            newSelectedTime = it
                        }
                    }
                }

                if (newSelectedTime != -1L) {
                    selectedTime = newSelectedTime
                }
            } else if (time != null) {
                selectedTime = time
            }
        }

        /**
         * Keeps the caller's set itself, so later changes to that set change what the getters
         * return.
         */
        fun setSelectedDays(selectedDays: HashSet<Long>) {
            this.selectedDays = selectedDays
        }

        fun setTotalValue(totalValue: BigDecimal) {
            this.totalValue = totalValue
        }

        fun setPendingTime(pendingTime: Long) {
            this.pendingTime = pendingTime
        }

        fun setSelectedTime(time: Long) {
            this.selectedTime = time
        }
    }
}
