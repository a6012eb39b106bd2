/*
 * Keeps process-wide rewards state in one shared instance: the current combo list and a LiveData
 * balance.
 */
package com.dranero.android.rewards.core

import androidx.lifecycle.MutableLiveData
import com.dranero.android.rewards.models.Combo

class RewardsInfo {
    companion object Factory {
        private val instance = RewardsInfo()
        fun getInstance() = instance
    }

    private var combos: List<Combo>? = null
    /**
     * Created on the first getBalance call and reused afterwards.
     */
    private val balanceLiveData by lazy { MutableLiveData<Int?>() }

    fun getCombos() = combos

    fun setCombos(combos: List<Combo>?) = apply { this.combos = combos }

    /**
     * Keeps only the combos whose id is in comboIds; when no combos are stored, the list stays
     * null.
     */
    fun filterCombos(comboIds: MutableList<String>) {
        setCombos(combos?.filter { combo -> comboIds.contains(combo.id) })
    }

    fun getBalance() = balanceLiveData
}
