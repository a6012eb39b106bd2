package com.dranero.android.pdp.components

import android.content.Context

/**
 * Pack and container of a product: e.g. 12 packs of 6 units of 355 ml returnable bottles.
 */
data class VolumeProps(
    val multiPackCount: Int = 0,
    val unitCount: Int = 0,
    val volume: Int = 0,
    val unitOfMeasure: String? = null,
    val containerType: String? = null,
    val returnable: Boolean = false
) : Props()

/**
 * The volume line, e.g. "12 x 6 • 355 ml • Bottle"; parts that are missing or zero are left out.
 */
fun getVolumeInfoFormatted(context: Context, bullet: String, it: VolumeProps): String {
    val pack = when {
        it.multiPackCount > 0 && it.unitCount > 0 -> "${it.multiPackCount} x ${it.unitCount}"
        it.multiPackCount > 0 -> it.multiPackCount.toString()
        it.unitCount > 0 -> it.unitCount.toString()
        else -> null
    }
    val size = if (it.volume > 0) listOfNotNull(it.volume.toString(), it.unitOfMeasure).joinToString(" ") else null
    return listOfNotNull(pack, size, it.containerType?.takeIf { type -> type.isNotBlank() })
        .joinToString(" $bullet ")
}
