/*
 * Pairs one promotion with the list of combo items chosen under it.
 */
package com.dranero.android.pdp.models.pdp

import com.dranero.android.pdp.datasource.model.Promotion

data class InteractiveCombo(
    val promotion: Promotion,
    val items: List<InteractiveComboItem>
)
