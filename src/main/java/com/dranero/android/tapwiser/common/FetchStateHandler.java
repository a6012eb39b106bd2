package com.dranero.android.tapwiser.common;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The state of a screen's named loads (BaseFragment.fetchStateHandler): a load starts only when it
 * is neither running nor already done, the screen's progress shows while one runs and hides when
 * the last one ends, and a reset lets a refresh load again. The screens call the same steps under
 * several names (start/show/showLoading, finish/dismiss/hideLoading/endAllFetches,
 * shouldFetch/startFetch/trackStart, complete/completeFetch/trackEnd, reset/resetFetch).
 */
public class FetchStateHandler {

    private static final class State {
        final Set<String> running = new HashSet<>();
        final Set<String> done = new HashSet<>();
    }

    private final Map<Fragment, State> states = new WeakHashMap<>();

    private State state(Fragment fragment) {
        State state = states.get(fragment);
        if (state == null) {
            state = new State();
            states.put(fragment, state);
        }
        return state;
    }

    /**
     * Starts the named load unless it is running or done; the progress shows with the message.
     */
    public boolean trackStart(String fetchName, Fragment fragment, String message, Object... args) {
        State state = state(fragment);
        if (state.running.contains(fetchName) || state.done.contains(fetchName)) {
            return false;
        }
        state.running.add(fetchName);
        show(fragment, message);
        return true;
    }

    /**
     * Ends the named load; a successful one counts as done. The progress hides when hide is set and
     * no other load of the screen runs.
     */
    public void trackEnd(String fetchName, Fragment fragment, boolean hide, boolean success, Object... args) {
        State state = state(fragment);
        state.running.remove(fetchName);
        if (success) {
            state.done.add(fetchName);
        }
        if (hide && state.running.isEmpty()) {
            finish(fragment);
        }
    }

    public boolean shouldFetch(String fetchName, Fragment fragment, String message) {
        return trackStart(fetchName, fragment, message);
    }

    public boolean startFetch(String fetchName, Fragment fragment, String message) {
        return trackStart(fetchName, fragment, message);
    }

    public void complete(String fetchName, Fragment fragment, boolean hide, boolean success, Object... args) {
        trackEnd(fetchName, fragment, hide, success, args);
    }

    public void completeFetch(String fetchName, Fragment fragment, boolean success) {
        trackEnd(fetchName, fragment, true, success);
    }

    /**
     * Forgets the named load on every screen, so that the next start loads again.
     */
    public void reset(String fetchName) {
        for (State state : states.values()) {
            state.running.remove(fetchName);
            state.done.remove(fetchName);
        }
    }

    public void resetFetch(String fetchName) {
        reset(fetchName);
    }

    /**
     * Shows the screen's progress (BaseFragment's dialogs) with the message.
     */
    public void show(Fragment fragment, String message) {
        if (fragment instanceof BaseFragment && fragment.getActivity() != null) {
            ((BaseFragment) fragment).fragmentUtility.showProgress(message);
        }
    }

    public void start(Fragment fragment, String message) {
        show(fragment, message);
    }

    public void showLoading(Fragment fragment, String message) {
        show(fragment, message);
    }

    /**
     * Hides the screen's progress; the loads that still run end without success.
     */
    public void finish(Fragment fragment) {
        state(fragment).running.clear();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).fragmentUtility != null) {
            ((BaseFragment) fragment).fragmentUtility.hideProgress();
        }
    }

    public void dismiss(Fragment fragment) {
        finish(fragment);
    }

    public void hideLoading(Fragment fragment) {
        finish(fragment);
    }

    public void endAllFetches(Fragment fragment) {
        finish(fragment);
    }
}
