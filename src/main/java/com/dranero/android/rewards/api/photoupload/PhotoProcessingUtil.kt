/*
 * Shrinks a captured photo into an upright JPEG, uploads it as a multipart part for a challenge,
 * and reports the result to a PhotoUploadListener. compressAndUploadPicture runs the work on the
 * IO scope. It calls compressPhoto (bounds-only decode, sampled decode, rotation, JPEG write),
 * then createPhotoPart and the service call. handleUploadResponse then maps the HTTP code to one
 * callback, and every callback is posted to the main scope. A start analytics event is stored for
 * each upload and only logged when logPendingEvent is called.
 */
package com.dranero.android.rewards.api.photoupload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.webkit.MimeTypeMap

import androidx.annotation.VisibleForTesting

import app.core.rewards.common.util.file.ImageFileHelper
import app.core.rewards.feature.R
import app.rewards.request.RewardsLogger

import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.extensions.getRotationInDegrees
import com.dranero.android.sdk.log.SDKLogs
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.util.HashMap

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response

/**
 * Compression and network run on scopeIO and listener calls on scopeMain; the defaults use
 * Dispatchers.IO and Dispatchers.Main.
 */
@Instrumented
class PhotoProcessingUtil(
    private val scopeIO: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val scopeMain: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val listener: PhotoUploadListener
) {
    /**
     * Holds the latest start event. Each compressAndUploadPicture call replaces it, and
     * logPendingEvent reads it without clearing it.
     */
    private var pendingAnalyticsEvent: Pair<String, HashMap<String, Any>>? = null

    fun compressAndUploadPicture(
        challengeId: String,
        ctx: Context,
        name: String,
        path: String,
        service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)
    ) {
        // Stored here rather than logged; it reaches the logger only through logPendingEvent.
        pendingAnalyticsEvent = "RewardsPhotoCompressStart" to hashMapOf(
            RewardsLogger.getAccountId(),
            RewardsLogger.challengeId(challengeId),
            RewardsLogger.photoPath(path)
        )

        // Everything below runs off the caller's thread, so this method returns before compression
        // or upload finish.
        scopeIO.launch {
            try {
                // A null result means the output file could not be created or the image failed to
                // decode or rotate.
                val file: File? = compressPhoto(ctx, name, path)

                if (file != null) {
                    RewardsLogger.logMessage(
                        "RewardsPhotoUploadRequest",
                        hashMapOf(
                            RewardsLogger.getAccountId(),
                            RewardsLogger.challengeId(challengeId)
                        )
                    )

                    val url: String = Configuration.getInstance().getChallengeUrl(challengeId)
                    val photo: MultipartBody.Part = createPhotoPart(file)

                    // Any exception thrown by the network call reaches the catch below and ends in
                    // onFail.
                    val response: Response<Any> = service.uploadPhoto(url, photo)

                    handleUploadResponse(response, challengeId)
                } else {
                    onFail()
                }
            } catch (e: Exception) {
                // Any exception, including FileNotFoundException from compressPhoto, is reported
                // with the default failure message instead of escaping the coroutine.
                SDKLogs.verbose("PhotoProcessingUtil: Exception on compress & upload photo: ${e.message}")
                onFail()
            }
        }
    }

    // Power-of-scale factor that keeps the decoded image at roughly 1200 px on its larger side.
    @VisibleForTesting
    fun calculateInSampleSize(
        originalWidth: Int,
        originalHeight: Int
    ): Int {
        // Example: 4000x3000 gives max(3.33, 2.5) = 3.33, truncated to 3; a 1000x800 image gives
        // 0.83, truncated to 0.
        val imageWidth: Int = kotlin.math.max(originalWidth / 1200f, originalHeight / 1200f).toInt()
        // Clamped to 1, so small images and the -1 sizes left when bounds cannot be read decode at
        // full size.
        return if (imageWidth < 1) 1 else imageWidth
    }

    @VisibleForTesting
    @Throws(FileNotFoundException::class)
    fun compressPhoto(
        ctx: Context,
        fileName: String,
        currentPhotoPath: String
    ): File? {
        // The output file is created before the source is read; if it cannot be made, nothing is
        // decoded and null is returned.
        val file: File? = ImageFileHelper.createImageFile(fileName, ctx)

        if (file != null) {
            val mImageFile = File(currentPhotoPath)
            // The source file's rotation is applied when the sampled bitmap is copied, so the
            // saved JPEG holds the corrected orientation in its pixels.
            val matrix: Matrix = Matrix().apply {
                val rotationInDegrees: Float = mImageFile.getRotationInDegrees()
                postRotate(rotationInDegrees)
            }

            // These early returns leave the created output file in place and the source file
            // undeleted.
            val sampled: Bitmap = decodeSampledBitmap(currentPhotoPath) ?: return null
            val rotatedBitmap: Bitmap = rotateBitmap(sampled, matrix) ?: return null

            FileOutputStream(file).use { out ->
                rotatedBitmap.apply {
                    // Quality 90 of 100. The source is deleted right after compress is called,
                    // whatever it returns, but not if it throws; use closes the stream either way.
                    compress(Bitmap.CompressFormat.JPEG, 90, out)
                    mImageFile.delete()
                }
            }

            // Both bitmaps are released once written, since the returned File is the only output.
            recycleBitmaps(sampled, rotatedBitmap)
            return file
        }

        return null
    }

    @VisibleForTesting
    fun createPhotoPart(
        file: File
    ): MultipartBody.Part {
        // An unknown extension or MIME type becomes an empty string, which toMediaTypeOrNull turns
        // into null, so the part carries no content type.
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath) ?: ""
        val mimeType: String = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: ""
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())

        // The server receives the file under the form field "photo", named after the output file.
        return MultipartBody.Part.createFormData(
            name = "photo",
            filename = file.name,
            body = requestFile
        )
    }

    /**
     * Copies the whole bitmap through the matrix with filtering on; for a 90 or 270 degree
     * rotation, width and height swap in the result.
     */
    @VisibleForTesting
    fun rotateBitmap(
        bitmap: Bitmap,
        matrix: Matrix
    ): Bitmap? = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        matrix,
        true
    )


    @VisibleForTesting
    fun decodeSampledBitmap(
        file: String
    ): Bitmap? {
        // inJustDecodeBounds makes the first decode fill outWidth and outHeight without allocating
        // pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // First pass only reads the image bounds.
        BitmapFactoryInstrumentation.decodeFile(file, options)

        options.apply {
            // The same options object is reused, so the sample size from the first pass applies to
            // the real decode.
            inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight)
            inJustDecodeBounds = false
        }

        // Returns null when the file cannot be decoded as an image.
        return BitmapFactoryInstrumentation.decodeFile(file, options)
    }

    @VisibleForTesting
    fun recycleBitmaps(
        resizedBitmap: Bitmap,
        rotatedBitmap: Bitmap
    ) {
        resizedBitmap.recycle()
        rotatedBitmap.recycle()
        // This only asks the runtime to collect; it does not force a collection.
        Runtime.getRuntime().gc()
    }

    @VisibleForTesting
    fun handleUploadResponse(
        response: Response<Any>,
        challengeId: String
    ) {
        // Only 2xx, 422 and 410 get their own outcomes, and 410 is the only one not logged. Every
        // other code, including redirects and 5xx, ends in the generic failure.
        when (response.code()) {
            in 200..299 -> {
                RewardsLogger.logMessage(
                    "RewardsPhotoUploadSuccess",
                    hashMapOf(
                        RewardsLogger.getAccountId(),
                        RewardsLogger.challengeId(challengeId),
                        RewardsLogger.header(response.raw().request.headers),
                        RewardsLogger.responseBody(response.body())
                    )
                )
                onSuccess(challengeId)
            }
            // The photo for this challenge was already accepted.
            422 -> {
                RewardsLogger.logMessage(
                    "RewardsPhotoAlreadyUploaded",
                    hashMapOf(
                        RewardsLogger.getAccountId(),
                        RewardsLogger.challengeId(challengeId),
                        RewardsLogger.header(response.raw().request.headers),
                        RewardsLogger.errorBody(response.errorBody())
                    )
                )
                onPhotoAlreadyUploaded(challengeId)
            }
            // The challenge is no longer available.
            HttpURLConnection.HTTP_GONE -> onCanceledChallenge()
            else -> {
                RewardsLogger.logMessage(
                    "RewardsPhotoUploadError",
                    hashMapOf(
                        RewardsLogger.getAccountId(),
                        RewardsLogger.challengeId(challengeId),
                        RewardsLogger.header(response.raw().request.headers),
                        RewardsLogger.responseCode(response.code()),
                        RewardsLogger.errorBody(response.errorBody())
                    )
                )
                onFail()
            }
        }
    }

    @VisibleForTesting
    fun onCanceledChallenge() {
        // Every listener callback is posted to the main scope, so listeners run on the main
        // dispatcher even though this is called from the IO coroutine.
        scopeMain.launch {
            listener.onCanceledChallenge()
        }
    }

    @VisibleForTesting
    fun onFail(stringResource: Int = R.string.rewards_photo_upload_error_message) {
        scopeMain.launch {
            listener.onFail(stringResource)
        }
    }

    fun logPendingEvent() {
        // Does nothing until compressAndUploadPicture has run at least once.
        pendingAnalyticsEvent?.let {
            RewardsLogger.logMessage(it.first, it.second)
        }
    }

    @VisibleForTesting
    fun onPhotoAlreadyUploaded(
        challengeId: String,
        stringResource: Int = R.string.rewards_photo_already_uploaded
    ) {
        scopeMain.launch {
            listener.onPhotoAlreadyUploaded(challengeId, stringResource)
        }
    }

    @VisibleForTesting
    fun onSuccess(challengeId: String) {
        scopeMain.launch {
            listener.onSuccess(challengeId)
        }
    }
}
