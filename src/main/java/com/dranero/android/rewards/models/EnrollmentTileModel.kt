package com.dranero.android.rewards.models

/**
 * A tile of the enrollment screen, read from rewards/enroll_config.json: a single image or a grid
 * of logos.
 */
abstract class EnrollmentTileModel
