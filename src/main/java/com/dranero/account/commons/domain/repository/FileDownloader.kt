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
        onFailure: (Error) -> Unit = IgnoreDownloadError,
        onSuccess: (File) -> Unit = IgnoreDownloadedFile
    )

    fun downloadFile(
        url: String,
        filePath: String,
        fileName: String,
        onComplete: (File) -> Unit = IgnoreDownloadedFile,
        onError: (Error) -> Unit = IgnoreDownloadError
    )
}
