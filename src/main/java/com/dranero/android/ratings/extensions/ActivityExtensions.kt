/*
 * Activity helpers: consume reports an event as handled, and the rebranding functions tint menu
 * icons and pick status-bar colors when RatingsLibraryConfiguration.isRebrandingEnabled is on.
 */
package com.dranero.android.ratings.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.size
import com.dranero.android.ratings.R
import com.dranero.android.ratings.config.RatingsLibraryConfiguration

/**
 * Always returns true after the block runs, so a handler can act and report the event as consumed
 * in one expression.
 */
fun Activity.consume(block: () -> Unit): Boolean {
    block()
    return true
}

fun Activity.consumeAndFinish(): Boolean = consume { finish() }

fun Activity.onCreateOptionsMenuRebranding(menu: Menu): Boolean {
    if (RatingsLibraryConfiguration.isRebrandingEnabled) {
        for (i in 0 until menu.size) {
            // mutate gives this item its own drawable, so the filter does not tint other users of
            // the same icon; items with no icon are skipped.
            val drawable = menu.getItem(i).icon?.mutate() ?: continue
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.rebrandingToolbarText),
                BlendModeCompat.SRC_IN
            )
        }
    }
    return true
}

@SuppressLint("InlinedApi")
fun Activity.setStatusBarColorRebranding() {

    // Light status bar on white only when rebranding is on and the device runs API 23 (M) or
    // later; otherwise the themed statusBarColor is used.
    if (RatingsLibraryConfiguration.isRebrandingEnabled && MyAppBuildConfig.versionSDKInt >= MyAppBuildConfig.versionCode) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
    } else {
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
    }
}
