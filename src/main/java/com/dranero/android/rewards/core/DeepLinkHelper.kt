package com.dranero.android.rewards.core

import com.dranero.android.rewards.constants.DeepLinkConstants.Keys
import com.dranero.android.rewards.constants.DeepLinkConstants.Pages

internal object DeepLinkHelper {

    fun getChallengeId(): String? = DeepLinkManager.getParameter(Keys.CHALLENGE_ID)

    /**
     * An unknown or missing page value maps to null.
     */
    fun getPage(): Pages? = DeepLinkManager.getParameter(Keys.PAGE).let {
        Pages.fromValue(it)
    }

    /**
     * Returns whether the deep link page equals the destination,
     * and if it does, removes the value
     */
    fun consumePage(page: Pages): Boolean {
        val hasValue = getPage() == page
        if (hasValue) DeepLinkManager.removeParameter(Keys.PAGE)
        return hasValue
    }
}
