package com.dranero.android.tapwiser.util;

import android.app.Activity;

import androidx.annotation.IdRes;

/**
 * Questions about an activity's views.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Whether the activity's content holds a view with the id (e.g. a fragment's container). */
    public static boolean hasView(Activity activity, @IdRes int id) {
        return activity.findViewById(id) != null;
    }
}
