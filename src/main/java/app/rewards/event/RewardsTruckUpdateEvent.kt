package app.rewards.event

/**
 * Event used to notify changes in the Rewards "truck".
 *
 * @param comboIds List of combo IDs in the truck.
 */
data class RewardsTruckUpdateEvent(val comboIds: List<String>)
