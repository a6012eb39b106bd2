/*
 * Data for one ComboListItemComponent. A null showOutOfStock behaves like false.
 */
package com.dranero.android.pdp.components

data class ComboListItemProps(
    val titleProps: LabelPropsV2,
    val imageProps: ImagePropsV2,
    val volumeProps: LabelPropsV2,
    val amountProps: LabelPropsV2,
    val showOutOfStock: Boolean? = false
)
