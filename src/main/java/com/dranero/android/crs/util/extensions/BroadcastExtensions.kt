/*
 * Sends an in-process broadcast from an Activity by putting the action and bundle extras into a
 * new Intent delivered through LocalBroadcastManager.
 */
package com.dranero.android.crs.util.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun Activity.sendLocalBroadcast(
    action: String,
    bundle: Bundle
) {
    val newIntent = Intent().also {
        it.action = action
        it.putExtras(bundle)
    }

    LocalBroadcastManager.getInstance(this).sendBroadcast(newIntent)
}
