package com.dranero.android.tapwiser.modelhelpers;

/**
 * Handed to the tab screens and the product ordering with the other model helpers; the feature switches themselves are read through FeatureFlags.
 */
public class FeaturesHelper {
}
