package com.dranero.account.commons.domain.repository

import com.downloader.Error

/**
 * Stateless singleton usable wherever an (Error) -> Unit callback is expected.
 */
internal object IgnoreDownloadError : (Error) -> Unit {

    override fun invoke(it: Error) {
        accept(it)
    }

    // Default callback for a download failure: does nothing.
    fun accept(it: Error) {
    }
}
