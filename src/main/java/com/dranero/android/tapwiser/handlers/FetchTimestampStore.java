package com.dranero.android.tapwiser.handlers;

import com.dranero.android.tapwiser.app.sharedPreferences.SharedPrefsStore;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Handles storage and querying of data and fetch timestamps to determine whether our own cache
 * of data is fresh, or if we should fetch from the server.
 */
public class FetchTimestampStore {

    private SharedPrefsStore prefs;

    public FetchTimestampStore(final SharedPrefsStore prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns true if it is more than 24 hours since the last time data was fetched from the
     * network with the given params.
     *
     * @param params A list of strings and/or integers that modeled a unique query.
     */
    public boolean isStale(final String keyPrefix, final Object... params) {

        // The key is the prefix followed by each non-null param's hashCode, with nulls skipped.
        // For example, ("items", 5, null) gives "items5". Distinct params can therefore share a
        // key.
        final StringBuilder keyBuilder = new StringBuilder(keyPrefix);
        if (params != null) {
            for (final Object param : params) {
                if (param != null) {
                    keyBuilder.append(param.hashCode());
                }
            }
        }

        final long timeStamp = prefs.getLong(keyBuilder.toString(), 0);

        //return true if this data has never been fetched.
        return timeStamp == 0 || new Date().getTime() - timeStamp > 24 * 60 * 60 * 1000;
    }

    public void invalidate(final String keyPrefix, final Object... params) {

        final String key;

        // A null params array uses the bare prefix. This matches the key built by isStale and
        // touch for the same arguments.
        if (params == null) {
            key = keyPrefix;
        } else {
            final StringBuilder keyBuilder = new StringBuilder(keyPrefix);
            for (final Object param : params) {
                if (param != null) {
                    keyBuilder.append(param.hashCode());
                }
            }
            key = keyBuilder.toString();
        }

        // Zero is written rather than the key removed, which isStale treats as never fetched.
        prefs.putLong(key, 0);
    }

    public void touch(final String keyPrefix, final Object... params) {

        final StringBuilder keyBuilder = new StringBuilder(keyPrefix);
        if (params != null) {
            for (final Object param : params) {
                if (param != null) {
                    keyBuilder.append(param.hashCode());
                }
            }
        }

        prefs.putLong(keyBuilder.toString(), new Date().getTime());
    }

    public void invalidateMatching(final String keyPrefix) {
        final Set<? extends Map.Entry<String, ?>> entries = prefs.getAllEntries().entrySet();
        for (final Map.Entry<String, ?> entry : entries) {
            // Matches case-insensitively anywhere in the key, not only at the start, so short
            // prefixes can invalidate unrelated keys.
            if (entry.getKey().toLowerCase().contains(keyPrefix.toLowerCase())) {
                prefs.putLong(entry.getKey(), 0);
            }
        }
    }

}
