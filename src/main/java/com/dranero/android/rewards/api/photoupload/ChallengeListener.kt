/*
 * Callbacks for two challenge outcomes: photo already uploaded, challenge canceled.
 */
package com.dranero.android.rewards.api.photoupload

interface ChallengeListener {
    fun onPhotoAlreadyUploaded()
    fun onCanceledChallenge()
}
