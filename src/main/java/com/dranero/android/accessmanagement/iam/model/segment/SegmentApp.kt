/*
 * The app part of SegmentContext: name, version, build number.
 */
package com.dranero.android.accessmanagement.iam.model.segment

data class SegmentApp(val name: String, val version: String, val build: Int)
