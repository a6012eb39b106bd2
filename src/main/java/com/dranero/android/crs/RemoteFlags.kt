/*
 * Top-level helpers that read remote-config flags from Configuration.settings.legObject. Each
 * Boolean helper returns false when legObject or its flags are absent. The exception is
 * getBffHistoryFlag, which returns the raw nullable value. createNewTicketFragment uses these
 * flags and the locale to pick the new-ticket screen.
 */
package com.dranero.android.crs

import androidx.fragment.app.Fragment
import com.dranero.android.crs.analytics2.SegmentTracker2
import com.dranero.android.crs.dynamic_forms.ui.fragments.DynamicFormsNewTicketFragment
import com.dranero.android.crs.fragments.main.create.CreateRequestFragment
import com.dranero.android.crs.view.br.ContainerTicketFragment

internal fun getRemoteConfigValue(): String? {
    return Configuration.settings.legObject?.remoteConfigsFlags?.bffBaseUrl
}

internal fun createNewTicketFragment(): Fragment {
    // A help screen view is tracked on every call, before the fragment is chosen.
    SegmentTracker2.trackHelpScreenViewed()
    // The dynamic forms flag is checked before the locale. For example, country "BR" gives
    // ContainerTicketFragment when the flag is off and DynamicFormsNewTicketFragment when it is
    // on.
    return if (isDynamicFormsEnabled())
        DynamicFormsNewTicketFragment.newInstance()
    else if (Configuration.settings.locale.country == "BR")
        ContainerTicketFragment.newInstance()
    else
        CreateRequestFragment.newInstance()
}

internal fun isDynamicFormsEnabled(): Boolean {
    return Configuration.settings.legObject?.remoteConfigsFlags?.dynamicFormsEnabled ?: false
}

/**
 * Returns null when unset. Callers such as notifyHistory compare it with true, so null counts as
 * disabled.
 */
internal fun getBffHistoryFlag(): Boolean? {
    return Configuration.settings.legObject?.remoteConfigsFlags?.retrieveHistoryUsingBffEnabled
}

internal fun isSendCommentsFeatureEnabled(): Boolean {
    return Configuration.settings.legObject?.remoteConfigsFlags?.sendCommentsFeatureEnabled ?: false
}

internal fun isShowCommentsEnabled(): Boolean {
    return Configuration.settings.legObject?.remoteConfigsFlags?.showCommentsEnabled ?: false
}
