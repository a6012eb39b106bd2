package com.dranero.android.tapwiser.userAnalytics;

/**
 * An event that a tracker records under a category path (see trackCategorizedEvent).
 */
public interface AnalyticsEvent {
}
