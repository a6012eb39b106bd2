/*
 * Stores account-wide settings under its own preferences name: delivery-window choices, support
 * contacts, links, app version requirements and feature flags, each reached by Java callers as a
 * static member. Delivery windows are saved as a raw JSON string by setDeliveryWindows and parsed
 * again on every read of deliveryWindows. Choosing or clearing the user's delivery time also
 * stamps deliveryDateWindowLastUpdatedOn with the current time.
 */
package com.dranero.android.tapwiser.app.sharedPreferences

import com.dranero.android.tapwiser.model.DeliveryWindow
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.joda.time.DateTime

/**
 * SharedPreferences helper for data kept across all user sessions and across accounts,
 * such as app versions.
 */
object AccountPrefsHelper: BasePrefsHelper()  {

    /** This object, under the name that Java callers reach it by. */
    @JvmField
    val instance = this


    override fun providePreferencesString(): String = "com.dranero.android.tapwiser.account"

    /**
     * Clears this helper's own preferences and then SharedPrefsStore's, so one call wipes both
     * stores, with the same clearData flag passed to each.
     */
    override fun clearAllSharedPreferences(clearData: Boolean) {
        super.clearAllSharedPreferences(clearData)
        SharedPrefsStore.instance.clearAllSharedPreferences(clearData)
    }

    /**
     * Milliseconds of the last change to the chosen delivery time, or 0 if it was never set. The
     * setter is private, so only setUserDeliveryTime and clearUserDeliveryTime move it.
     */
    @JvmStatic
    var deliveryDateWindowLastUpdatedOn: Long
        get() = getLong("deliveryDateWindowLastUpdatedOn", 0L)
        private set(value) {
            putLong("deliveryDateWindowLastUpdatedOn", value)
        }

    /**
     * Parsed anew on each read into a fresh list, so changing that list stores nothing. A missing
     * or empty stored string gives an empty list. Anything else is cast to JsonArray, which throws
     * if the stored JSON isn't an array. Each element becomes one DeliveryWindow, in array order.
     */
    @JvmStatic
    val deliveryWindows: MutableList<DeliveryWindow>
        get() {
            val gson = Gson()
            val list = mutableListOf<DeliveryWindow>()
            val deliveryWindowResponse = getString("deliveryWindowResponse", "").takeIf { it.isNotEmpty() }

            val jsonArray: Iterable<JsonElement> = deliveryWindowResponse?.let {
                JsonParser().parse(it) as JsonArray
            } ?: emptyList()
            for (deliveryWindow in jsonArray) {
                list.add(gson.fromJson(deliveryWindow, DeliveryWindow::class.java))
            }
            return list
        }

    @JvmStatic
    fun setUserDeliveryTimeExact(value: Long) {
        putLong("userDeliveryTimeExact", value, true)
    }

    @JvmStatic
    fun getUserDeliveryTimeExact(): Long {
        // Returns 0 when no exact time is stored, including after clearUserDeliveryTime.
        return getLong("userDeliveryTimeExact", 0L)
    }

    @JvmStatic
    fun getUserDeliveryTime(): String {
        return getString("userDeliveryTime", "")
    }

    /**
     * Stores only the window's ID, not the whole window, stamps the update time, and returns this
     * helper so calls can be chained.
     */
    @JvmStatic
    fun setUserDeliveryTime(deliveryTime: DeliveryWindow): AccountPrefsHelper {
        putStringOrEmpty("userDeliveryTime", deliveryTime.deliveryWindowID)
        deliveryDateWindowLastUpdatedOn = DateTime.now().millis
        return this
    }

    /**
     * Removes both the window ID and the exact time, and still stamps the update time, so clearing
     * counts as a change.
     */
    @JvmStatic
    fun clearUserDeliveryTime(): AccountPrefsHelper {
        remove("userDeliveryTime", true)
        remove("userDeliveryTimeExact", true)
        deliveryDateWindowLastUpdatedOn = DateTime.now().millis
        return this
    }

    @JvmStatic
    fun setDeliveryWindows(deliveryWindows: String) {
        putString("deliveryWindowResponse", deliveryWindows)
    }

    /**
     * For this and the other nullable string properties, a null that is written is stored as an
     * empty string, so reading it back gives "" rather than null.
     */
    @JvmStatic
    var playStoreUrl: String?
        get() = getString("playStoreUrl", "")
        set(playStoreUrl) {
            putStringOrEmpty("playStoreUrl", playStoreUrl)
        }

    @JvmStatic
    var formUrl: String?
        get() = getString("formURL", "")
        set(formUrl) { putStringOrEmpty("formURL", formUrl) }

    @JvmStatic
    var chatUrl: String?
        get() = getString("chatURL", "")
        set(chatURL) { putStringOrEmpty("chatURL", chatURL) }

    @JvmStatic
    var discountsShown
        get() = getBoolean("isDiscountsShown", false)
        set(inputYesNoValue) = run { putBoolean("isDiscountsShown", inputYesNoValue) }

    @JvmStatic
    var taxesLabel: String?
        get() = getString("taxeslabel")
        set(taxesLabel) { putStringOrEmpty("taxeslabel", taxesLabel) }

    /** Whether the account is offered its suggested order (the main screen fetches it, the empty truck and the regulars show it), as the territory's metadata says at the first data load (DataLoader). */
    @JvmStatic
    var suggestedOrderShown
        get() = getBoolean("isSuggestedOrderShown", false)
        set(value) = run { putBoolean("isSuggestedOrderShown", value) }

    @JvmStatic
    var watchListTutorialSeen
        get() = getBoolean("isWatchListTutorialSeen", false)
        set(value) = run { putBoolean("isWatchListTutorialSeen", value) }

    @JvmStatic
    var customerServiceEmail: String?
        get() = getString("customerServiceEmail", "")
        set(customerServiceEmail) { putStringOrEmpty("customerServiceEmail", customerServiceEmail) }

    @JvmStatic
    var customerServicePhone: String?
        get() = getString("customerServicePhone", "")
        set(customerServicePhone) { putStringOrEmpty("customerServicePhone", customerServicePhone) }

    @JvmStatic
    fun setCustomerServiceSecondaryPhone(customerServiceSecondaryPhone: String?) {
        putStringOrEmpty("customerServiceSecondaryPhone", customerServiceSecondaryPhone)
    }

    @JvmStatic
    var customerServiceSms: String?
        get() = getString("customerServiceSms", "")
        set(customerServiceSms) { putStringOrEmpty("customerServiceSms", customerServiceSms) }

    @JvmStatic
    var displayNewWatchListIcon
        get() = getBoolean("displayNewWatchListIcon", false)
        set(value) = run { putBoolean("displayNewWatchListIcon", value) }

    @JvmStatic
    var currentAndroidAppVersion: String
        get() = getString("currentAndroidAppVersion", "")
        set(currentAndroidAppVersion) { putStringOrEmpty("currentAndroidAppVersion", currentAndroidAppVersion) }

    @JvmStatic
    var minimumAndroidVersionRequired: String
        get() = getString("minimumAndroidVersionRequired", "")
        set(minimumAndroidVersionRequired) { putStringOrEmpty("minimumAndroidVersionRequired", minimumAndroidVersionRequired) }

    @JvmStatic
    var dataInitialized
        get() = getBoolean("dataInitialized", false)
        set(value) = run { putBoolean("dataInitialized", value) }

    @JvmStatic
    fun setUserMustUpdateApp(value: Boolean) = run { putBoolean("userMustUpdateApp", value) }

    @JvmStatic
    fun setUserNeedsToUpdate(value: Boolean) = run { putBoolean("userNeedsToUpdate", value) }

    @JvmStatic
    fun setUseFastlyImageResizer(value: Boolean) = putBoolean("useFastlyImageResizer", value)

    /**
     * Scans every entry in SharedPrefsStore, not this helper's own preferences. It writes a Long 0
     * under each key that contains isSuggestedOrderShown in any letter case, so
     * isSuggestedOrderShown and ISSUGGESTEDORDERSHOWN_2 would both be reset. The match is tested
     * on a lowercased copy, but the write goes to the original key k.
     */
    @JvmStatic
    fun resetSuggestedOrderFlags() {
        SharedPrefsStore.instance.getAllEntries().entries.forEach { (k, _) ->
            val key = k.lowercase()
            if (key.contains("isSuggestedOrderShown", true)) {
                SharedPrefsStore.instance.putLong(k, 0)
            }
        }
    }
}
