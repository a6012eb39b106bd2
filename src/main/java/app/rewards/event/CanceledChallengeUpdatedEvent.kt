package app.rewards.event

/**
 * Event used to notify an update of a canceled challenge.
 *
 * @param challengeId The ID of the challenge.
 */
data class CanceledChallengeUpdatedEvent(val challengeId: String)
