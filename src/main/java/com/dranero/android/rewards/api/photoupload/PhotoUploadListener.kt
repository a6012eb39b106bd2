/*
 * Callbacks for each photo upload outcome; two of them pass string resource ids for messages.
 */
package com.dranero.android.rewards.api.photoupload

interface PhotoUploadListener {
    fun onPhotoAlreadyUploaded(challengeId: String, stringResource: Int)
    fun onCanceledChallenge()
    fun onSuccess(challengeId: String)
    fun onFail(stringResource: Int)
}
