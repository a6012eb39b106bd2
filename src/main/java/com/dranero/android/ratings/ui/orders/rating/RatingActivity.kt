package com.dranero.android.ratings.ui.orders.rating

/**
 * Log tag for this screen.
 */
private const val TAG = "RatingActivity"
