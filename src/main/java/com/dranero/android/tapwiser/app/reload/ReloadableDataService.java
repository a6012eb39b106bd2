package com.dranero.android.tapwiser.app.reload;

/**
 * Reached through RequestHelper by whoever needs the main screen's data loaded again.
 */
public interface ReloadableDataService {
    void reloadData();
}
