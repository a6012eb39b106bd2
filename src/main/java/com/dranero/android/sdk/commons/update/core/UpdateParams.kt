package com.dranero.android.sdk.commons.update.core

import android.app.Activity

/**
 * The screen that asks for updates, whether a user is signed in, and where the answer goes.
 */
class UpdateParams(
    val activity: Activity,
    val isLogged: Boolean,
    val callback: UpdateCallback
)
