/*
 * The network part of SegmentContext: the carrier, as text.
 */
package com.dranero.android.accessmanagement.iam.model.segment

data class SegmentNetwork(val carrier: String)
