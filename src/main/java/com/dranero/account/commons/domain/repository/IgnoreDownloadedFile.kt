package com.dranero.account.commons.domain.repository

import java.io.File

/**
 * Stateless singleton usable wherever a (File) -> Unit callback is expected.
 */
internal object IgnoreDownloadedFile : (File) -> Unit {

    override fun invoke(file: File) {
        accept(file)
    }

    // Default callback for a downloaded file: does nothing.
    fun accept(file: File) {
    }
}
