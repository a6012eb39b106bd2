/*
 * Base for event payload types that expose their Segment Properties.
 */
package com.dranero.android.analytics.segment.events;

import com.segment.analytics.Properties;

abstract class EventProperties {
    protected abstract Properties toProperties();
}
