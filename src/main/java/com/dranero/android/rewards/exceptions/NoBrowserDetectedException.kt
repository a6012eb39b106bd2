package com.dranero.android.rewards.exceptions

/**
 * Thrown when no browser can open a link.
 */
class NoBrowserDetectedException : Exception("No browser detected")
