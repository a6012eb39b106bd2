package com.dranero.android.rewards.api

import com.dranero.android.rewards.models.Combo

/**
 * Combos with a redeem limit; the combos may be null, the limit cannot.
 */
data class GetCombosResponse(val redeemLimit: Int, val combos: List<Combo>?)
