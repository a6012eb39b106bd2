package app.rewards.analytics

import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsInfo
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Category
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.Combo
import com.dranero.android.sdk.commons.events.EventHandler

/**
 * Object responsible for tracking Rewards-related events within the application.
 *
 * Event payloads are built by [RewardsAnalytics] and sent through [EventHandler].
 */
object RewardsTracker {

    /**
     * Holds the origin label for the next challenge or redemption list view; it is consumed and
     * reset to null by those views, so it applies to one screen view only.
     */
    private var lastLabel: String? = null

    /**
     * Sets the last label associated with the current user interaction context.
     *
     * This value is used as the origin when the next challenge or redemption list
     * screen view is tracked.
     *
     * @param label The label representing the most recent user interaction context.
     */
    fun setLastLabel(label: String?) {
        this.lastLabel = label
    }

    /**
     * Tracks a screen view: sends "<name> Viewed" with the given properties and
     * registers the screen.
     *
     * @param name The screen name.
     * @param map The event properties.
     */
    fun trackScreenViewed(name: String, map: Map<String, Any> = LinkedHashMap()) {
        // The event name is the screen name with " Viewed" appended, e.g. "Rewards Hub" sends
        // "Rewards Hub Viewed"; the screen is registered after the event is dispatched.
        EventHandler.dispatchEvent("$name Viewed", RewardsAnalytics.addCommonProperties(map))
        EventHandler.trackScreen(name)
    }

    /**
     * Tracks a generic button click.
     *
     * @param buttonName Name of the button.
     * @param buttonLabel Label of the button.
     * @param screenName Name of the screen containing the button.
     */
    fun trackButtonClicked(buttonName: String, buttonLabel: String, screenName: String) {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.buildButtonClickEvent(buttonName, buttonLabel, screenName)
        )
    }

    /**
     * Tracks when a category button is clicked.
     *
     * @param category The category associated with the button.
     */
    fun trackCategoryButtonClicked(category: Category?) {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.buildCategoryEvent(category)
        )
    }

    /**
     * Tracks when a redemption combo card is clicked.
     *
     * @param position The position of the card in the list.
     * @param itemsCount Total number of items in the list.
     * @param buttonName Name of the button triggering the interaction.
     * @param buttonLabel Label of the button triggering the interaction.
     */
    fun trackRedemptionCardClicked(position: Int, itemsCount: Int, buttonName: String, buttonLabel: String) {
        // When position equals itemsCount the clicked card is treated as the trailing "view more"
        // entry rather than a combo, e.g. position 5 of 5 gives "View More Redemption"; this
        // assumes positions are compared on the same base as itemsCount.
        lastLabel = if (position == itemsCount) "View More Redemption" else "Redeem Item"

        EventHandler.dispatchEvent(
            "Redemption Card Clicked",
            RewardsAnalytics.buildHubButtonEvent(position, buttonName, buttonLabel, itemsCount)
        )
    }

    /**
     * Tracks when a redemption combo card is viewed.
     *
     * @param combo The displayed combo.
     * @param position The position of the card.
     * @param itemsCount Total number of displayed combos.
     */
    fun trackRedemptionCardViewed(combo: Combo, position: Int, itemsCount: Int) {
        EventHandler.dispatchEvent(
            "Redemption Card Viewed",
            RewardsAnalytics.buildComboCardEvent(combo, position, itemsCount)
        )
    }

    /**
     * Tracks when a challenge card is clicked.
     *
     * @param position The position of the card.
     * @param itemsCount Total number of challenges displayed.
     * @param linkName Name of the triggering link.
     * @param linkLabel Label of the triggering link.
     */
    fun trackChallengeCardClicked(position: Int, itemsCount: Int, linkName: String, linkLabel: String) {
        // Set regardless of position, so any challenge card click makes the next challenge list
        // view report "View More Challenges" as its origin.
        lastLabel = "View More Challenges"

        EventHandler.dispatchEvent(
            "Challenge Card Clicked",
            RewardsAnalytics.buildHubLinkEvent(position, linkName, linkLabel, itemsCount)
        )
    }

    /**
     * Tracks when a challenge card is viewed.
     *
     * @param challenge The challenge being viewed.
     * @param position The position of the challenge.
     * @param itemsCount Total number of challenges displayed.
     */
    fun trackChallengeCardViewed(challenge: Challenge, position: Int, itemsCount: Int) {
        EventHandler.dispatchEvent(
            "Challenge Card Viewed",
            RewardsAnalytics.buildChallengeCardEvent(challenge, position, itemsCount)
        )
    }

    /**
     * Tracks when an alert is displayed to the user.
     *
     * @param challenge The challenge associated with the alert.
     * @param message The message displayed in the alert.
     */
    fun trackAlertDisplayed(challenge: Challenge, message: String) {
        EventHandler.dispatchEvent(
            "Alert Displayed",
            RewardsAnalytics.buildChallengeNotAvailableEvent(challenge, message)
        )
    }

    /**
     * Tracks when an app error occurs.
     *
     * @param errorMessage The error message.
     */
    fun trackAppError(errorMessage: String) {
        EventHandler.dispatchEvent(
            "App error",
            RewardsAnalytics.buildFailureEvent(
                appInstance = RewardsProvider.getConfiguration().getLocale().country,
                failureReason = errorMessage
            )
        )
    }

    /**
     * Tracks when the truck button is clicked.
     *
     * @param buttonLabel Label of the triggering button.
     */
    fun trackTruckButtonClicked(buttonLabel: String) {
        // Makes "Truck" the origin of the next list screen view.
        lastLabel = "Truck"

        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.buildAddToCartEvent(buttonLabel, "Truck")
        )
    }

    /**
     * Tracks when a link is clicked.
     *
     * @param linkLabel Label of the link.
     * @param linkName Name of the link.
     */
    fun trackLinkClicked(linkLabel: String, linkName: String) {
        // The link name becomes the origin reported by the next challenge or redemption list view.
        lastLabel = linkName

        EventHandler.dispatchEvent(
            "Link Clicked",
            RewardsAnalytics.buildLinkClickEvent(linkLabel, linkName)
        )
    }

    /**
     * Tracks when a carousel interaction occurs.
     *
     * @param category The carousel category name.
     */
    fun trackCarouselInteraction(category: String) {
        EventHandler.dispatchEvent(
            "Carousel Interaction",
            RewardsAnalytics.buildCarouselEvent(category)
        )
    }

    /**
     * Tracks when the redemption list screen is viewed.
     */
    fun trackRedemptionListViewed() {
        // Falls back to "Rewards Hub" when no label was set since the last list view.
        trackScreenViewed(
            "Rewards Redemption List",
            RewardsAnalytics.buildPointBalanceEvent(lastLabel ?: "Rewards Hub")
        )
        // Reset only after dispatch, so the label read above is the one sent; clearing it first
        // would always report "Rewards Hub".
        lastLabel = null
    }

    /**
     * Tracks when a promotion or category is viewed.
     *
     * @param title The title of the promotion.
     * @param subtitle The subtitle or description.
     */
    fun trackPromotionViewed(title: String, subtitle: String) {
        EventHandler.dispatchEvent(
            "Promotion Viewed",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "point_balance" to (RewardsInfo.getInstance().getBalance().value ?: 0),
                    "category_title" to title,
                    "category_subtitle" to subtitle
                )
            )
        )
    }

    /**
     * Tracks when the Rewards Hub screen is viewed.
     */
    fun trackRewardsHubViewed(balance: Int?) {
        // The map already has common properties added here, and trackScreenViewed adds them again
        // before dispatch.
        trackScreenViewed(
            name = "Rewards Hub",
            map = RewardsAnalytics.addCommonProperties(
                mapOf("point_balance" to (balance ?: 0))
            )
        )
    }

    /**
     * Tracks when the challenge list screen is viewed.
     */
    fun trackChallengeListViewed() {
        trackScreenViewed(
            "Rewards Challenge List",
            RewardsAnalytics.buildPointBalanceEvent(lastLabel ?: "Rewards Hub")
        )
        // Same consume-then-clear order as the redemption list: the label is used once and later
        // views fall back to "Rewards Hub".
        lastLabel = null
    }

    /**
     * Tracks when a challenge is accepted.
     */
    fun trackChallengeAccepted(challenge: Challenge) {
        EventHandler.dispatchEvent(
            "Challenge Accepted",
            RewardsAnalytics.buildChallengeProperties(
                challenge = challenge,
                interaction = "User clicks Accept Challenge",
                screenName = "Rewards Challenge Details"
            )
        )
    }

    /**
     * Tracks when a challenge is submitted.
     */
    fun trackChallengeSubmitted(challenge: Challenge) {
        EventHandler.dispatchEvent(
            "Challenge Submitted",
            RewardsAnalytics.buildChallengeProperties(
                challenge = challenge,
                screenName = "Rewards Challenge Details"
            )
        )
    }

    /**
     * Tracks when a challenge is completed.
     */
    fun trackChallengeCompleted(challenge: Challenge) {
        EventHandler.dispatchEvent(
            "User Updated Challenge",
            RewardsAnalytics.buildChallengeProperties(
                challenge = challenge,
                interaction = "User clicked button: \"Mark Challenge As Completed\"",
                screenName = "Rewards Challenge Details"
            )
        )
    }

    /**
     * Tracks when a challenge details screen is viewed.
     */
    fun trackChallengeDetailsViewed(challenge: Challenge) {
        EventHandler.dispatchEvent(
            "Challenge Details Viewed",
            RewardsAnalytics.buildChallengeProperties(
                challenge = challenge,
                screenName = "Rewards Challenge List"
            )
        )
    }

    /**
     * Tracks when the camera button is clicked within a challenge flow.
     */
    fun trackCameraButtonClicked(buttonLabel: String) {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "button_name" to "open-camera",
                    "button_label" to buttonLabel.toUpperCase(Configuration.getInstance().getLocale()),
                    "screen_name" to "Rewards Challenge Details"
                )
            )
        )
    }

    /**
     * Tracks when the back button is clicked in a challenge flow.
     */
    fun trackBackClicked() {
        EventHandler.dispatchEvent(
            "Clicked Back to Previous Screen",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "button_name" to "Back Button",
                    "screen_name" to "Rewards Challenge Details"
                )
            )
        )
    }

    /**
     * Tracks the Shop All button click.
     */
    fun trackShopAllClicked(buttonLabel: String) {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "button_label" to buttonLabel.toUpperCase(Configuration.getInstance().getLocale()),
                    "button_name" to "Shop All",
                    "screen_name" to "Rewards Hub"
                )
            )
        )
    }

    /**
     * Tracks trade program registration click.
     */
    fun trackTradeProgramRegisterClicked(buttonLabel: String) {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "button_name" to "Register for Trade Program",
                    "button_label" to buttonLabel.toUpperCase(Configuration.getInstance().getLocale()),
                    "screen_name" to "Rewards Onboarding"
                )
            )
        )
    }

    /**
     * Tracks transaction history link click.
     */
    fun trackTransactionHistoryLinkClicked(linkLabel: String) {
        EventHandler.dispatchEvent(
            "Link Clicked",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "app_instance" to RewardsProvider.getConfiguration().getLocale().country,
                    "link_label" to linkLabel.toUpperCase(Configuration.getInstance().getLocale()),
                    "link_name" to "Rewards Transaction History",
                    "screen_name" to "Rewards Hub"
                )
            )
        )
    }

    /**
     * Tracks when products are added to a cart or list.
     */
    fun trackProductsAdded(combos: List<Combo>, screenName: String) {
        // One "Product Added" event per combo; an empty list sends nothing.
        combos.forEach { combo ->
            EventHandler.dispatchEvent(
                "Product Added",
                RewardsAnalytics.buildRedemptionComboEvent(
                    combo = combo,
                    method = "add_method",
                    methodValue = "Add Button",
                    screenName = screenName
                )
            )
        }
    }

    /**
     * Tracks when a product is removed.
     */
    fun trackProductRemoved(combo: Combo) {
        EventHandler.dispatchEvent(
            "Product Removed",
            RewardsAnalytics.buildRedemptionComboEvent(
                combo = combo,
                method = "remove_method",
                methodValue = "Remove Button",
                screenName = "Truck"
            )
        )
    }

    /**
     * Tracks when the Add All button is clicked.
     */
    fun trackAddAllClicked() {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "button_name" to "Add All Items",
                    "screen_name" to "Rewards Challenge Details"
                )
            )
        )
    }

    /**
     * Tracks when the Add Item button is clicked.
     */
    fun trackAddItemClicked() {
        EventHandler.dispatchEvent(
            "Button Clicked",
            RewardsAnalytics.addCommonProperties(
                mapOf(
                    "button_name" to "Add Item",
                    "screen_name" to "Rewards Challenge Details"
                )
            )
        )
    }
}
