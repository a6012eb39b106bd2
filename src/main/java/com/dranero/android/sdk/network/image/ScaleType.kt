package com.dranero.android.sdk.network.image

/**
 * How a loaded image is fitted into its view.
 */
enum class ScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER
}
