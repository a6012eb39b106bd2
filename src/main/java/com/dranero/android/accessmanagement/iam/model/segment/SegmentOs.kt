/*
 * The operating-system part of SegmentContext: name and version.
 */
package com.dranero.android.accessmanagement.iam.model.segment

data class SegmentOs(val name: String, val version: String)
