package com.dranero.android.tapwiser.ratingMyService;

/**
 * Marks the screen that hosts the rating flow; it registers itself under this type while it runs.
 */
public interface RatingListener {
}
