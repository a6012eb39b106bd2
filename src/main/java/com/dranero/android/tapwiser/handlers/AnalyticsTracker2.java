package com.dranero.android.tapwiser.handlers;

import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.app.sharedPreferences.SharedPrefsStore;
import com.dranero.android.tapwiser.common.DialogHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The screens' fetch state: whether a named fetch (such as "getAllDiscount") is due, because its
 * data was never fetched, is more than a day old or was reset, and the progress shown on a screen
 * while it runs. The fetch times are kept in the shared preferences (FetchTimestampStore), so a
 * fetch done once is not repeated on every visit; a fetch already running is not started again.
 * It is the screens' BaseFragment.fetchStateHandler and the handlers' session and truck state
 * (BaseUserHandler clears it at log out, TruckOrderHandler makes the truck's fetches due again).
 */
public class AnalyticsTracker2 {

    private final SharedPrefsStore prefs;
    private final FetchTimestampStore timestamps;
    private final Set<String> running = new HashSet<>();
    private final Map<Fragment, DialogHelper> progress = new WeakHashMap<>();
    private final Map<Fragment, Set<String>> started = new WeakHashMap<>();

    public AnalyticsTracker2(SharedPrefsStore prefs) {
        this.prefs = prefs;
        this.timestamps = new FetchTimestampStore(prefs);
    }

    /**
     * Starts the fetch when it is due and not already running, showing the progress with the given
     * title on the fragment. Returns whether the caller should fetch.
     */
    public boolean trackStart(String fetchName, Fragment fragment, String title, Object... params) {
        String key = key(fetchName, params);
        if (running.contains(key) || !timestamps.isStale(fetchName, params)) {
            return false;
        }
        running.add(key);
        for (Set<String> keys : started.values()) {
            keys.remove(key);
        }
        Set<String> owned = started.get(fragment);
        if (owned == null) {
            owned = new HashSet<>();
            started.put(fragment, owned);
        }
        owned.add(key);
        show(fragment, title);
        return true;
    }

    /** Ends the fetch: a successful one is fresh from now on; the progress goes when hide is set. */
    public void trackEnd(String fetchName, Fragment fragment, boolean hide, boolean success, Object... params) {
        running.remove(key(fetchName, params));
        if (success) {
            timestamps.touch(fetchName, params);
        }
        if (hide) {
            finish(fragment);
        }
    }

    public boolean shouldFetch(String fetchName, Fragment fragment, String title) {
        return trackStart(fetchName, fragment, title);
    }

    public boolean startFetch(String fetchName, Fragment fragment, String title) {
        return trackStart(fetchName, fragment, title);
    }

    public void complete(String fetchName, Fragment fragment, boolean hide, boolean success, Object... params) {
        trackEnd(fetchName, fragment, hide, success, params);
    }

    public void completeFetch(String fetchName, Fragment fragment, boolean success) {
        trackEnd(fetchName, fragment, true, success);
    }

    /** Shows the progress on the fragment (the title, when given, as its message). */
    public void show(Fragment fragment, String title) {
        DialogHelper dialogs = progress.get(fragment);
        if (dialogs == null) {
            dialogs = new DialogHelper(fragment);
            progress.put(fragment, dialogs);
        }
        dialogs.showProgress(title);
    }

    public void start(Fragment fragment, String title) {
        show(fragment, title);
    }

    public void showLoading(Fragment fragment, String title) {
        show(fragment, title);
    }

    /** Hides the fragment's progress. */
    public void finish(Fragment fragment) {
        DialogHelper dialogs = progress.remove(fragment);
        if (dialogs != null) {
            dialogs.hideProgress();
        }
    }

    public void dismiss(Fragment fragment) {
        finish(fragment);
    }

    public void hideLoading(Fragment fragment) {
        finish(fragment);
    }

    /** The fragment leaves: its progress goes and the fetches it started no longer count as running. */
    public void endAllFetches(Fragment fragment) {
        Set<String> owned = started.remove(fragment);
        if (owned != null) {
            running.removeAll(owned);
        }
        finish(fragment);
    }

    /** The named fetch is due again. */
    public void invalidate(String fetchName) {
        running.remove(fetchName);
        timestamps.invalidate(fetchName);
    }

    public void reset(String fetchName) {
        invalidate(fetchName);
    }

    public void resetFetch(String fetchName) {
        invalidate(fetchName);
    }

    /** No fetch counts as running any more. */
    public void reset() {
        running.clear();
    }

    /** At log out: every fetch is due again for the next user (the per-account store is emptied). */
    public void clearSession() {
        running.clear();
        prefs.clearAllSharedPreferences();
    }

    private static String key(String fetchName, Object... params) {
        StringBuilder key = new StringBuilder(fetchName);
        if (params != null) {
            for (Object param : params) {
                if (param != null) {
                    key.append(param.hashCode());
                }
            }
        }
        return key.toString();
    }
}
