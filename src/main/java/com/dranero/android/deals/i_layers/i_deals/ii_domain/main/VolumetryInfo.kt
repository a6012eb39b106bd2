package com.dranero.android.deals.i_layers.i_deals.ii_domain.main

import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Volumetry

/**
 * VolumetryInfo is a helper to encapsulate volumetry info
 */
data class VolumetryInfo(
    override val packageUnitCount: Int,
    override val packageItemCount: Int,
    override val containerItemSize: Int,
    override val containerUnit: String?,
    override val containerName: String?
) : Volumetry
