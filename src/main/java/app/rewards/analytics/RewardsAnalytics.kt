/*
 * Builds analytics event property maps for the rewards screens, one builder per event, each
 * returning a Map<String, Any> that has passed through addCommonProperties so the "is_redesign"
 * flag from Configuration is appended last. The builders keep no state of their own; several read
 * the current locale from RewardsProvider.getConfiguration() at call time, either to uppercase a
 * label or to send the locale's country as "app_instance". Values must be non-null Any, so
 * optional model fields are replaced by empty strings and a missing balance by 0, and many keys
 * are sent with empty-string placeholders.
 */
package app.rewards.analytics

import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsInfo
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Category
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.Combo

class RewardsAnalytics {
    companion object {
        /**
         * A null category still yields an event: both button fields become empty strings and the
         * screen name stays fixed.
         */
        fun buildCategoryEvent(category: Category?): Map<String, Any> = addCommonProperties(
            mapOf(
                "button_name" to (category?.buttonName ?: ""),
                "button_label" to (category?.buttonLabel ?: ""),
                "screen_name" to "Rewards Purchases"
        ))

        /**
         * Interaction and screen name default to empty strings, so callers that omit them still
         * send both keys; a null execution method or detailed description also becomes an empty
         * string, while status and type are put in as they are, without the .value or toString()
         * used in buildChallengeCardEvent.
         */
        fun buildChallengeProperties(challenge: Challenge, interaction: String = "", screenName: String = ""): Map<String, Any> = addCommonProperties(
            mapOf(
                "challenge_id" to challenge.challengeId,
                "challenge_type" to challenge.challengeType,
                "challenge_status" to challenge.challengeStatus,
                "execution_method" to (challenge.executionMethod?.value ?: ""),
                "challenge_points" to challenge.challengePoints,
                "challenge_title" to challenge.challengeTitle,
                "image_url" to challenge.imgUrl,
                "challenge_description" to challenge.challengeDescription,
                "challenge_detailed_description" to (challenge.challengeDetailedDescription ?: ""),
                "start_date" to challenge.startDate,
                "end_date" to challenge.endDate,
                "interaction" to interaction,
                "screen_name" to screenName
        ))

        /**
         * The label is uppercased with the configured locale, so it follows that locale's case
         * rules (a Turkish locale turns "i" into "İ"); the button name is fixed to
         * "ButtonAddToCart".
         */
        fun buildAddToCartEvent(buttonLabel: String, screenName: String): Map<String, Any> = addCommonProperties(
            mapOf(
                "button_label" to buttonLabel.uppercase(RewardsProvider.getConfiguration().getLocale()),
                "button_name" to "ButtonAddToCart",
                "screen_name" to screenName
        ))

        /**
         * Same locale-based uppercasing as the add-to-cart event; "referrer" and "url" are always
         * sent empty.
         */
        fun buildButtonClickEvent(buttonName: String, buttonLabel: String, screenName: String): Map<String, Any> = addCommonProperties(
            mapOf(
                "button_name" to buttonName,
                "button_label" to buttonLabel.uppercase(RewardsProvider.getConfiguration().getLocale()),
                "referrer" to "",
                "screen_name" to screenName,
                "url" to ""
        ))

        /**
         * Builds a fixed "Failure" alert for a challenge; "app_instance" is the country code of
         * the configured locale, which is an empty string when that locale has no country.
         */
        fun buildChallengeNotAvailableEvent(challenge: Challenge, message: String): Map<String, Any> = addCommonProperties(
            mapOf(
                "alert_name" to "Challenge Not Available",
                "alert_type" to "Failure",
                "challenge_id" to challenge.challengeId,
                "challenge_name" to challenge.challengeTitle,
                "message" to message,
                "screen_name" to "Rewards Challenge Details",
                "app_instance" to RewardsProvider.getConfiguration().getLocale().country
        ))

        /**
         * The only builder here without a screen name; it carries just the category plus the
         * common flag.
         */
        fun buildCarouselEvent(category: String): Map<String, Any> = addCommonProperties(mapOf(
            "carousel_category" to category
        ))

        /**
         * Position and cardsQty are sent as Ints, whereas buildLinkClickEvent sends "position" as
         * an empty string.
         */
        fun buildHubLinkEvent(position: Int, linkName: String, linkLabel: String, cardsQty: Int): Map<String, Any> = addCommonProperties(
            mapOf(
                "app_instance" to RewardsProvider.getConfiguration().getLocale().country,
                "link_label" to linkLabel,
                "link_name" to linkName,
                "position" to position,
                "screen_name" to "Rewards Hub",
                "cards_qty" to cardsQty
        ))

        /**
         * Card variant of the challenge properties: status is sent through its value, type through
         * toString(), and the card's position among cardsQty hub cards is added.
         */
        fun buildChallengeCardEvent(challenge: Challenge, position: Int, cardsQty: Int): Map<String, Any> = addCommonProperties(
            mapOf(
                "challenge_id" to challenge.challengeId,
                "challenge_points" to challenge.challengePoints,
                "challenge_status" to challenge.challengeStatus.value,
                "challenge_title" to challenge.challengeTitle,
                "challenge_type" to challenge.challengeType.toString(),
                "end_date" to challenge.endDate,
                "execution_method" to (challenge.executionMethod?.value ?: ""),
                "start_date" to challenge.startDate,
                "position" to position,
                "screen_name" to "Rewards Hub",
                "cards_qty" to cardsQty
        ))

        /**
         * The caller supplies one key/value pair through method and methodValue. It is placed
         * first in mapOf, and mapOf keeps the last value for a repeated key, so if method names a
         * fixed key such as "price", combo.price replaces methodValue; any other name adds one
         * extra key. Only image, title, points, price, quantity and id come from the combo; the
         * rest are placeholders, with is_redemption true and is_suggested false.
         */
        fun buildRedemptionComboEvent(combo: Combo, method: String, methodValue: String, screenName: String): Map<String, Any> = addCommonProperties(
            mapOf(
                method to methodValue,
                "base_price" to "",
                "brand" to "",
                "category" to "",
                "currency" to "",
                "deal_description" to "",
                "deal_id" to "",
                "deal_name" to "",
                "image_url" to combo.image.toString(),
                "inventory_count" to "",
                "is_redemption" to true,
                "is_suggested" to false,
                "name" to combo.title,
                "original_quantity" to "",
                "packaging" to "",
                "points_earned" to "",
                "points_redeemed" to combo.points,
                "position" to "",
                "price" to combo.price,
                "promotion_type" to "",
                "quantity" to combo.quantity,
                "quantity_type" to "",
                "recommendation_id" to "",
                "recommendation_type" to "",
                "recommended_quantity" to "",
                "referrer" to "",
                "screen_name" to screenName,
                "sku" to combo.id,
                "units_per_quantity" to "",
                "url" to ""
        ))

        /**
         * The balance is read at build time from the RewardsInfo singleton; a null value is
         * reported as 0, so the key is always present.
         */
        fun buildPointBalanceEvent(referrer: String): Map<String, Any> = addCommonProperties(
            mapOf(
                "point_balance" to (RewardsInfo.getInstance().getBalance().value ?: 0),
                "referrer" to referrer
        ))

        /**
         * Unlike the other builders, the app instance comes from the caller, and the screen name
         * defaults to "Redemption Tab".
         */
        fun buildFailureEvent(appInstance: String, failureReason: String, screenName: String = "Redemption Tab"): Map<String, Any> = addCommonProperties(
            mapOf(
                "app_instance" to appInstance,
                "failure_reason" to failureReason,
                "screen_name" to screenName
        ))

        /**
         * Same shape as buildHubLinkEvent, with button keys in place of link keys.
         */
        fun buildHubButtonEvent(position: Int, buttonName: String, buttonLabel: String, cardsQty: Int): Map<String, Any> = addCommonProperties(
            mapOf(
                "app_instance" to RewardsProvider.getConfiguration().getLocale().country,
                "button_label" to buttonLabel,
                "button_name" to buttonName,
                "position" to position,
                "screen_name" to "Rewards Hub",
                "cards_qty" to cardsQty
            )
        )

        /**
         * Reduced combo event for hub cards: only name, points and sku come from the combo, plus
         * its position among cardsQty cards.
         */
        fun buildComboCardEvent(combo: Combo, position: Int, cardsQty: Int): Map<String, Any> = addCommonProperties(
            mapOf(
                "name" to combo.title,
                "points_redeemed" to combo.points,
                "sku" to combo.id,
                "position" to position,
                "screen_name" to "Rewards Hub",
                "cards_qty" to cardsQty
        ))

        /**
         * Link click with no known position: "position" is an empty string here rather than an
         * Int.
         */
        fun buildLinkClickEvent(linkLabel: String, linkName: String): Map<String, Any> = addCommonProperties(
            mapOf(
                "app_instance" to RewardsProvider.getConfiguration().getLocale().country,
                "link_label" to linkLabel,
                "link_name" to linkName,
                "position" to "",
                "screen_name" to "Rewards Hub"
        ))

        // Every event carries the redesign flag on top of its own properties
        fun addCommonProperties(eventsProperties: Map<String, Any>): Map<String, Any> =
                eventsProperties.plus(Pair("is_redesign", Configuration.getInstance().isRedesignEnabled()))
    }
}
