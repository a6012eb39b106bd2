package app.core.rewards.common.util.file

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Files for photos the app takes or writes.
 */
object ImageFileHelper {

    /**
     * An empty JPEG file named [name] in the app's cache; null when it can't be created.
     */
    @JvmStatic
    fun createImageFile(name: String, context: Context): File? = try {
        File(context.cacheDir, "$name.jpg").apply {
            delete()
            createNewFile()
        }
    } catch (e: IOException) {
        null
    }
}
