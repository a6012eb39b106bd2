package com.dranero.account.commons.domain.repository

import com.downloader.Error
import java.io.File

/**
 * Downloads a file from a URL into filePath/fileName and reports the saved file or the failure.
 */
interface FileDownloader {
    fun downloadPdfFromUrl(
        url: String,
        filePath: String,
        fileName: String,
        onFailure: (Error) -> Unit = FileDownloaderDefaultImpls3,
        onSuccess: (File) -> Unit = FileDownloaderDefaultImpls2
    )

    fun downloadFile(
        url: String,
        filePath: String,
        fileName: String,
        onComplete: (File) -> Unit = FileDownloaderDefaultImpls2,
        onError: (Error) -> Unit = FileDownloaderDefaultImpls3
    )
}
