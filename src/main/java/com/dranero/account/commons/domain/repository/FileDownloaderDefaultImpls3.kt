package com.dranero.account.commons.domain.repository

import com.downloader.a

/**
 * Stateless singleton usable wherever an (a) -> Unit callback is expected.
 */
internal object FileDownloaderDefaultImpls3 : (a) -> Unit {

    override fun invoke(it: a) {
        accept(it)
    }

    // Default callback for a download failure: does nothing.
    fun accept(it: a) {
    }
}
