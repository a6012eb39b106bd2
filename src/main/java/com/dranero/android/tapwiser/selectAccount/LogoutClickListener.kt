package com.dranero.android.tapwiser.selectAccount

import android.content.DialogInterface
import com.dranero.android.tapwiser.services.api.SessionApi
import shared.events.core.proxy.RequestHelper

/**
 * Stateless singleton, so one instance is shared by every error dialog.
 */
internal object LogoutClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The helper's instance is read as SessionApi; a different registered type would fail here
        // with ClassCastException.
        val api = RequestHelper.get(SessionApi::class.java).instance
        api.logUserOutOfApp(false)
    }
}
