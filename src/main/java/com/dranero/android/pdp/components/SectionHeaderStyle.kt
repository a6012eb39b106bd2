package com.dranero.android.pdp.components

import androidx.annotation.ColorRes

/** Colours and text sizes of a section header. */
data class SectionHeaderStyle(
    @ColorRes val backgroundColor: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val subtitleColor: Int,
    val subtitleTextSize: Float,
    val titleTextSize: Float
) : Style()
