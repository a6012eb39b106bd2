/*
 * Exposes the provider's dashboard address and checks an address against the platform web-URL
 * pattern.
 */
package com.dranero.insights.ui

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.dranero.insights.model.InsightsUrl
import com.dranero.insights.utils.URLProvider

open class InsightsViewModel(
        private val urlProvider: URLProvider
) : ViewModel() {

    fun getUrl(): InsightsUrl? = urlProvider.getUrl()

    fun isValidUrl(url: String?): Boolean =
            !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()
}
