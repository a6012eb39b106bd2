/*
 * Declares callbacks for removing a combo and for clicking redeem.
 */
package app.rewards.listener

import com.dranero.android.rewards.models.Combo

interface RedeemListener {
    fun onComboRemoved(combo: Combo)
    fun onRedeemButtonClicked()
}
