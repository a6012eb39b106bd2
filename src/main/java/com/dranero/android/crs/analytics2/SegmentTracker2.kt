/*
 * Turns moments in the help and new-request flows into calls on the configured SegmentEvents
 * implementation. Every method first looks up the configuration properties and their
 * segmentEvents, and if either is null the call does nothing, so tracking stays off until
 * configuration supplies an implementation. Event names come from string resources, paired with a
 * version from getLocalizedString for the current locale. Each call tags a fixed screen name and
 * the app instance from getCountryFromLocale, and every fixed-field call passes null as the user
 * id.
 */
package com.dranero.android.crs.analytics2

import android.content.Context

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.api.ZendeskCreateTicketBR
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.RequestResponse
import com.dranero.android.crs.model.TicketCategoryField
import com.dranero.android.crs.util.getCurrentLocale
import com.dranero.android.crs.util.getCategoryNameResource
import com.dranero.android.crs.util.getCountryFromLocale
import com.dranero.android.crs.util.getEditButtonString
import com.dranero.android.crs.util.getEditButtonText
import com.dranero.android.crs.util.getLocalizedString
import com.dranero.android.crs.util.getResourceId
import com.dranero.android.crs.util.getString
import com.dranero.android.crs.util.getStringFromResources
import com.dranero.android.crs.util.getEnglishString
import com.dranero.android.crs.util.setPropertySafe
import com.dranero.android.crs.view.br.NewTicketSharedViewModel

import java.util.Properties

object SegmentTracker2 {

    /**
     * Uses trackLocalizedEvent rather than trackEvent. The first name is read from the context's
     * resources and the second from getLocalizedString for the current locale, both from the same
     * resId.
     */
    fun trackStringEvent(ctx: Context, resId: Int) {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                it.trackLocalizedEvent(
                    ctx.resources.getString(resId),
                    getLocalizedString(getCurrentLocale(), resId, ctx),
                    "New Request",
                    getCountryFromLocale(),
                    null)
            }
        }
    }

    /**
     * Sends the same payload as trackNewRequestEvent, with the parameters in reverse order, and
     * fixes the screen name to "New Request".
     */
    fun trackResourceEvent(resourceId: Int, ctx: Context) {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                it.trackEvent(
                    ctx.resources.getString(resourceId), getLocalizedString(
                        getCurrentLocale(), resourceId, ctx
                    ), "New Request", getCountryFromLocale(), null)
            }
        }
    }

    fun trackNewRequestEvent(ctx: Context, resourceId: Int) {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                it.trackEvent(
                    ctx.resources.getString(resourceId), getLocalizedString(
                        getCurrentLocale(), resourceId, ctx
                    ), "New Request", getCountryFromLocale(), null)
            }
        }
    }

    /**
     * Sends a property bag instead of fixed fields, carrying the app instance and the "Help &
     * Support" screen name.
     */
    fun trackHelpScreenOpened() {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                it.trackHelpScreenOpened(Properties().apply {
                    setPropertySafe("app_instance", getCountryFromLocale())
                    setPropertySafe("screen_name", "Help & Support")
                })
            }
        }
    }

    fun trackHelpNewMessageState(hasNewMessage: Boolean?) {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                it.trackHelpNewMessage(Properties().apply {
                    setPropertySafe("app_instance", getCountryFromLocale())
                    // String templating turns the Boolean? into text, so true gives "true" and a
                    // null argument reaches setPropertySafe as the text "null".
                    setPropertySafe("has_new_message", "$hasNewMessage")
                    setPropertySafe("screen_name", "Help & Support")
                })
            }
        }
    }

    fun trackHelpScreenViewed() {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                // Carries the same two properties as trackHelpScreenOpened, but routes them to
                // trackScreenViewed.
                it.trackScreenViewed(Properties().apply {
                    setPropertySafe("app_instance", getCountryFromLocale())
                    setPropertySafe("screen_name", "Help & Support")
                })
            }
        }
    }

    fun trackResourceEventWithDetail(resourceId: Int, detail: String, ctx: Context) {
        // An empty detail skips the event entirely, before the configuration is even read.
        if (detail.isNotEmpty()) {
            Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
                configurationProperties?.segmentEvents?.let {
                    it.trackEventWithDetail(ctx.resources.getString(resourceId), getLocalizedString(
                        getCurrentLocale(), resourceId, ctx
                    ), detail, "New Request", getCountryFromLocale(), null)
                }
            }
        }
    }

    fun trackCategoryTypeEvent(ctx: Context, type: CategoryType) {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                // getString and getEnglishString both resolve the name resource that
                // getCategoryNameResource picks for the type, so the call carries that category's
                // name through two lookups. All arguments bind by position to trackCategoryEvent's
                // parameters.
                it.trackCategoryEvent(
                    getEditButtonString(ctx),
                    getEditButtonText(ctx),
                    getString(getCategoryNameResource(type), ctx),
                    getEnglishString(getCategoryNameResource(type), ctx),
                    "New Request",
                    getCountryFromLocale(), null)
            }
        }
    }

    fun trackTicketSubmitted(resourceId: Int, ctx: Context, response: RequestResponse?) {
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                // The description and ticket id come from response.ticket and become null when the
                // response or its ticket is absent. No custom fields are sent.
                it.trackTicketCreated(
                    ctx.resources.getString(resourceId), getLocalizedString(
                        getCurrentLocale(), resourceId, ctx
                    ), "New Request", getCountryFromLocale(), response?.ticket?.description, response?.ticket?.id, null
                )
            }
        }
    }

    fun trackBrTicketSubmitted(model: NewTicketSharedViewModel?, ctx: Context, response: ZendeskCreateTicketBR?) {
        // This runs before the configuration check, so it happens even when tracking is off. A
        // null model, categories or value yields null, while a non-null value of another type
        // makes the cast throw ClassCastException.
        val category: TicketCategoryField? = model?.getCategories()?.value as TicketCategoryField?
        Configuration.instance.settings.getConfigurationProperties()?.let { configurationProperties ->
            configurationProperties?.segmentEvents?.let {
                // Without a category label the name is null and the resource id falls back to 0
                // for getLocalizedString. The description is the response's comment body, and the
                // custom fields come from buildTicketFields.
                it.trackTicketCreated(
                    category?.label?.let { lbl -> getStringFromResources(lbl, ctx) },
                    getLocalizedString(
                        getCurrentLocale(), category?.label?.let { lbl -> getResourceId(lbl, ctx) } ?: 0, ctx),
                    "New Request", getCountryFromLocale(), response?.comment?.body, response?.ticket?.id, buildTicketFields(model, ctx, response)
                )
            }
        }
    }

}
