/*
 * The device part of SegmentContext: id, manufacturer, model, type.
 */
package com.dranero.android.accessmanagement.iam.model.segment

data class SegmentDevice(val id: String, val manufacturer: String, val model: String, val type: String)
