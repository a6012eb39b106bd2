package com.dranero.android.crs.ui.color

import android.app.Activity
import androidx.core.content.ContextCompat
import com.dranero.android.crs.ColorResources

object ColorUtils {
    /** Gives the screen's navigation bar the module's highlight colour. */
    fun setNavigationBarColor(activity: Activity) {
        activity.window.navigationBarColor = ContextCompat.getColor(activity, ColorResources.highlightColor)
    }
}
