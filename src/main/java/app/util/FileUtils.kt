/*
 * Opens a stored file in another app through a chooser. On Android N and later, the path becomes a
 * content URI from the app's FileProvider, and read permission is granted on that URI. On older
 * versions, the path is parsed directly as a URI and given an "application/" type built from
 * getMimeType.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

fun Context.getMimeType(uri: Uri): String? {
    val mime = MimeTypeMap.getSingleton()
    // Returns the extension that MimeTypeMap maps to the type the content resolver reports, or
    // null when either is unknown.
    return mime.getExtensionFromMimeType(contentResolver.getType(uri))
}


fun Context.openFile(storageDir: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val file = File(storageDir)
        // The authority is the package name plus ".provider", so it has to match the FileProvider
        // authority the app declares.
        val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(intent, null))
    } else {
        val send = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(storageDir)
        send.setDataAndType(uri, "application/" + this.getMimeType(uri))
        val createChooser = Intent.createChooser(send, null)
        // NEW_TASK lets the chooser start even when this Context is not an Activity.
        createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(createChooser)
    }
}
