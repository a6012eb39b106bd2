/*
 * Declares the analytics operations that the tracker helpers call, each taking either fixed event
 * fields or a ready-built property bag. Most bag-taking methods accept java.util.Properties or a
 * HashMap, while trackWithProperties and trackSegmentScreen take the Segment library's own
 * Properties type instead.
 */
package com.dranero.android.crs.analytics2

import android.os.Parcelable

import java.util.Properties

/**
 * Because it extends Parcelable, any implementation must be writable to a Parcel, so an instance
 * can travel inside a Bundle or Intent.
 */
interface SegmentEvents : Parcelable {
    fun trackEvent(eventName: String, localized: String, screenName: String, appInstance: String?, userId: String?)
    fun trackEventWithDetail(eventName: String, localized: String, detail: String, screenName: String, appInstance: String?, userId: String?)
    fun trackMapEvent(properties: HashMap<String, Any?>)
    fun trackScreenViewed(properties: Properties)
    fun trackScreen(properties: HashMap<String, Any?>)
    fun trackHelpScreenOpened(properties: Properties)
    fun trackHelpNewMessage(properties: Properties)
    /**
     * Unlike the other fixed-field events, name, description, requestId and customFields may all
     * be null.
     */
    fun trackTicketCreated(name: String?, localized: String, screenName: String, appInstance: String?, description: String?, requestId: Long?, customFields: List<SegmentCustomField?>?)
    fun sendContext(properties: HashMap<String, Any?>)
    fun trackPropertiesEvent(properties: Properties)
    fun trackWithProperties(segmentProperties: com.segment.analytics.Properties)
    fun trackSegmentScreen(segmentProperties: com.segment.analytics.Properties)
    fun trackPropertiesAction(properties: Properties)
    fun trackLocalizedEvent(name: String, localized: String, screenName: String, appInstance: String?, userId: String?)
    fun trackCategoryEvent(name: String, screenName: String, localized: String, category: String, categoryId: String, appInstance: String?, userId: String?)
    fun identifyUser(traits: HashMap<String, Any?>)
}
