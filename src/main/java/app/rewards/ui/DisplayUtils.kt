/*
 * Returns the default display's width in pixels through the deprecated Display.getMetrics call.
 */
package app.rewards.ui

import android.app.Activity
import android.util.DisplayMetrics

object DisplayUtils {
  fun getScreenWidth(activity: Activity): Int {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
  }
}
