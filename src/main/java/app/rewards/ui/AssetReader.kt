/*
 * Builds paths and file URIs for assets under the rewards folder and reads one asset into a
 * string.
 */
package app.rewards.ui

import android.content.res.Resources
import timber.log.Timber
import java.io.IOException

object AssetReader {

  fun assetUri(file: String, extension: String): String {
    return "file:///android_asset/${assetPath(file, extension)}"
  }

  fun assetPath(file: String, extension: String): String {
    return "rewards/$file.$extension"
  }

  fun readAsset(resources: Resources, assetPath: String): String? {
    try {
      // Reads the whole asset as text and closes the reader. An IOException is logged and returns
      // null instead of propagating.
      return resources.assets.open(assetPath).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
      Timber.e(e, "Enroll config assets not found.")
      return null
    }
  }

}
