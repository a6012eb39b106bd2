package com.dranero.android.deals.i_layers.i_deals.ii_domain.base

/** The packaging of a deal's item: units per pack, items per unit and the container. */
interface Volumetry {
    val packageUnitCount: Int
    val packageItemCount: Int
    val containerItemSize: Int
    val containerUnit: String?
    val containerName: String?

    /**
     * "2 x 12 units • 355 ml • Can": the pack (units x items, unitText the word for items), the
     * container's size and its name, the parts present joined by the bullet.
     */
    fun getVolumetryFormatted(bulletText: String, unitText: String): String {
        val pack = when {
            packageUnitCount > 1 && packageItemCount > 0 -> "$packageUnitCount x $packageItemCount $unitText"
            packageItemCount > 0 -> "$packageItemCount $unitText"
            else -> null
        }
        val size = if (containerItemSize > 0) listOfNotNull(containerItemSize.toString(), containerUnit).joinToString(" ") else null
        return listOfNotNull(pack, size, containerName?.takeIf { it.isNotBlank() }).joinToString(" $bulletText ")
    }
}
