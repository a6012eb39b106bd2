/*
 * Optional title and subtitle label props for a section header.
 */
package com.dranero.android.pdp.components

data class SectionHeaderProps(
        val titleProps: LabelPropsV2? = null,
        val subtitleProps: LabelPropsV2? = null
)
