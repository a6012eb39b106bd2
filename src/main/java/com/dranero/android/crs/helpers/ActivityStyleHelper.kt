package com.dranero.android.crs.helpers

import android.app.Activity
import com.dranero.android.crs.ui.color.ColorUtils

object ActivityStyleHelper {
    /** The module's screen style: status and navigation bars in the highlight colour. */
    fun applyStyle(activity: Activity) {
        ColorUtils.setNavigationBarColor(activity)
        activity.window.statusBarColor = activity.window.navigationBarColor
    }
}
