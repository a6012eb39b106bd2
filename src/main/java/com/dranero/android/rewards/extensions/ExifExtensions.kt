/*
 * Reads a file's EXIF orientation tag and converts it to a rotation in degrees.
 */
package com.dranero.android.rewards.extensions

import androidx.annotation.VisibleForTesting
import androidx.exifinterface.media.ExifInterface
import java.io.File

fun File.getRotationInDegrees(): Float {
    return try {
        // Any failure reading the file gives 0, the same as a missing tag, which defaults to
        // ORIENTATION_NORMAL.
        orientationToDegrees(ExifInterface(absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
    } catch (e: Exception) {
        0f
    }
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun orientationToDegrees(orientation: Int): Float {
    // Flipped and transposed orientations also map to 0.
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90.toFloat()
        ExifInterface.ORIENTATION_ROTATE_180 -> 180.toFloat()
        ExifInterface.ORIENTATION_ROTATE_270 -> 270.toFloat()
        else -> 0f
    }
}
