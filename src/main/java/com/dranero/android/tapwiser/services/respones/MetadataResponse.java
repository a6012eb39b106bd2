package com.dranero.android.tapwiser.services.respones;

/**
 * The result of the "metadata" call; the callers only learn from it that the call succeeded.
 */
public class MetadataResponse {
}
