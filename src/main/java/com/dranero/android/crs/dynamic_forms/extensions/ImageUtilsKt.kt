/*
 * Writes the bitmap as lossless PNG into a file named by path inside the app-private imagesDir
 * directory, and returns a Uri parsed from the path string itself.
 */
package com.dranero.android.crs.dynamic_forms.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

fun Bitmap.getImageUriFromBitmap(context: Context, path: String?): Uri {
    val uri: Uri
    val directory = context.getDir("imagesDir", Context.MODE_PRIVATE)
    val imageFile = File(directory, path)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(imageFile)
        this.compress(Bitmap.CompressFormat.PNG, 100, fos)
    } catch (ex: Exception) {
        timber.log.Timber.e("Exception to save image ${ex.cause}")
    } finally {
        // A failure while closing is swallowed, so only write errors get logged.
        runCatching { fos?.close() }
    }
    uri = Uri.parse(path)

    return uri
}
