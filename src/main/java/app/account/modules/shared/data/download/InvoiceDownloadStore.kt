/*
 * Both FileDownloader entry points end in one PRDownloader request. Its listener turns completion
 * into a File for the target path and passes any library Error through unchanged.
 */
package app.account.modules.shared.data.download

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dranero.account.commons.domain.repository.FileDownloader
import java.io.File

/**
 * The FileDownloader of the invoice and payment screens, through PRDownloader.
 */
class InvoiceDownloadStore : FileDownloader {

    /**
     * This only reorders the callbacks: failure comes first here but second in downloadFile.
     */
    override fun downloadPdfFromUrl(
        url: String,
        filePath: String,
        fileName: String,
        onFailure: (Error) -> Unit,
        onSuccess: (File) -> Unit
    ) = downloadFile(url, filePath, fileName, onSuccess, onFailure)

    override fun downloadFile(
        url: String,
        filePath: String,
        fileName: String,
        onComplete: (File) -> Unit,
        onError: (Error) -> Unit
    ) {
        PRDownloader.download(url, filePath, fileName).build().start(object : OnDownloadListener {
            // The File is built from the requested directory and name, not from anything the
            // library reports.
            override fun onDownloadComplete() = onComplete(File(filePath, fileName))
            override fun onError(error: Error) = onError(error)
        })
    }
}
