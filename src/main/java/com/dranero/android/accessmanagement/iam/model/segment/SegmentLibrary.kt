/*
 * The library part of SegmentContext: its name and version.
 */
package com.dranero.android.accessmanagement.iam.model.segment

data class SegmentLibrary(val name: String, val version: String)
