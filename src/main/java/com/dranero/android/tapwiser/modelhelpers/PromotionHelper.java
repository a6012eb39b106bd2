package com.dranero.android.tapwiser.modelhelpers;

/**
 * Handed to the browse screen's promotion carousel with the other model helpers.
 */
public class PromotionHelper {
}
