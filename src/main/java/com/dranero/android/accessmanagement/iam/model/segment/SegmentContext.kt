package com.dranero.android.accessmanagement.iam.model.segment

/**
 * Segment's context of this app install, sent (as base64 JSON) with the B2C pages; ajsAid is
 * Segment's anonymous id.
 */
data class SegmentContext(
    val app: SegmentApp,
    val device: SegmentDevice,
    val os: SegmentOs,
    val library: SegmentLibrary,
    val network: SegmentNetwork,
    val ajsAid: String,
    val ajsUid: String?
)
