/*
 * Holds a string-to-integer map; the constructor casts it to HashMap, so any other Map type fails
 * with ClassCastException.
 */
package com.dranero.android.tapwiser.discounts;

import java.util.HashMap;
import java.util.Map;

class StringIntegerMapHolder {
    protected final HashMap<String, Integer> map;

    public StringIntegerMapHolder(Map<String, Integer> value) {
        map = (HashMap)value;
    }
}
