// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
package com.appboy.support;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrBlank(String reference) {
        return reference == null || reference.trim().isEmpty();
    }
}
