package app.rewards.listener

/**
 * Listener used to define a contract for actions specifics
 * to photo challenges.
 */
interface PhotoChallengeListener {
    /**
     * Callback for when a photo challenge completes. Receives the challenge's id and whether the
     * operation succeeded.
     *
     * @param challengeId the id of the challenge that has been completed.
     * @param success     true if the operation succeeded, false otherwise.
     */
    fun onPhotoChallengeComplete(challengeId: String?, success: Boolean)
}
