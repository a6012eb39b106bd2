/*
 * Exposes feature switches as read-only properties, each backed by one boolean resource looked up
 * through the application instance's resources. Every access goes through readBoolResource again,
 * so nothing is cached here and no flag checks another. The @JvmStatic marks let Java call them as
 * static getters, e.g. FeatureFlags.isEmptiesEnabled().
 */
package com.dranero.android.tapwiser.util

import androidx.annotation.BoolRes
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.beesEcuador.R

object FeatureFlags {

    /**
     * Resources.getBoolean throws Resources.NotFoundException when the id has no value, so a flag
     * whose resource is missing fails at read time rather than falling back to false.
     */
    private fun readBoolResource(@BoolRes id:Int):Boolean{
        return TapApplication.getTapplicationInstance().resources.getBoolean(id)
    }

    /**
     * Despite the remote config name, this value comes from a local bool resource; nothing here
     * consults remote configuration.
     */
    @JvmStatic
    val isRemoteConfigIntegrationEnabled
        get() = readBoolResource(R.bool.firebase_remote_config_integration)

    @JvmStatic
    val isDetailedOrderStatusEnabled
        get() = readBoolResource(R.bool.feature_detailed_order_status_enabled)

    @JvmStatic
    val isEmptiesEnabled
        get() = readBoolResource(R.bool.feature_empties_enabled)


    /** Whether the truck's buttons show their labels in capitals. */
    @JvmStatic
    val isAllCapsEnabled
        get() = readBoolResource(R.bool.feature_all_caps_enabled)

    @JvmStatic
    val isAlwaysDisplayPoNumberEnabled
        get() = readBoolResource(R.bool.feature_always_display_po_number_enabled)

    @JvmStatic
    val isCheckoutMessagesEnabled
        get() = readBoolResource(R.bool.feature_checkout_messages)

    /**
     * Read from its own resource, independent of isEmptiesEnabled; this getter does not check that
     * the empties feature itself is on.
     */
    @JvmStatic
    val isDefaultEmptiesEnabled
        get() = readBoolResource(R.bool.feature_default_empties_enabled)

    /**
     * Likewise independent of isAlwaysDisplayPoNumberEnabled; each PO number flag reads only its
     * own resource.
     */
    @JvmStatic
    val isDefaultPoNumberEnabled
        get() = readBoolResource(R.bool.feature_default_po_number_enabled)

    @JvmStatic
    val isDisplayIdInOrderConfirmationEnabled
        get() = readBoolResource(R.bool.feature_display_id_in_order_confirmation_enabled)

    @JvmStatic
    val isHideRepSmsEnabled
        get() = readBoolResource(R.bool.feature_hide_rep_sms_enabled)

    @JvmStatic
    val isOrderConfirmationPhoneEnabled
        get() = readBoolResource(R.bool.feature_order_confirmation_phone_enabled)

    @JvmStatic
    val isOrderNoteEnabled
        get() = readBoolResource(R.bool.feature_order_note_enabled)

    @JvmStatic
    val isOrderServicePaymentInformationEnabled
        get() = readBoolResource(R.bool.feature_order_service_payment_information_enabled)

    @JvmStatic
    val isOrderUuidEnabled
        get() = readBoolResource(R.bool.feature_order_uuid_enabled)

    @JvmStatic
    val isRebrandingEnabled
        get() = readBoolResource(R.bool.feature_rebranding_enabled)

    @JvmStatic
    val isResourcesWatchlistEnabled
        get() = readBoolResource(R.bool.feature_resources_watchlist_enabled)

    /**
     * Read separately from isLongDateFormatEnabled below, so this getter returns its resource
     * value even when that flag is off.
     */
    @JvmStatic
    val isLongDateFormatCapitalizeEnabled
        get() = readBoolResource(R.bool.feature_show_long_date_format_capitalize_enabled)

    @JvmStatic
    val isLongDateFormatEnabled
        get() = readBoolResource(R.bool.feature_show_long_date_format)

    @JvmStatic
    val isRegularsOnMenuEnabled
        get() = readBoolResource(R.bool.feature_regulars_on_menu_enabled)

    @JvmStatic
    val isShowSalesRepresentativeEnabled
        get() = readBoolResource(R.bool.feature_show_sales_representative_enabled)

    @JvmStatic
    val isUpdateBrowseEnabled
        get() = readBoolResource(R.bool.feature_update_browse_enabled)

    @JvmStatic
    val isWalkthroughEnabled
        get() = readBoolResource(R.bool.feature_walkthrough_enabled)

    @JvmStatic
    val isRequestTruckForEmptiesEnabled
        get() = readBoolResource(R.bool.feature_request_truck_for_empties)

    /** Whether the truck is priced even when it holds no items (e.g. for its empties alone). */
    @JvmStatic
    val isPricingWithoutItemsEnabled
        get() = readBoolResource(R.bool.feature_pricing_without_items_enabled)

    /** Whether the empties typed on the truck are the total to return, not those on top of the order's. */
    @JvmStatic
    val isEmptiesTotalQuantityEnabled
        get() = readBoolResource(R.bool.feature_empties_total_quantity_enabled)


}
