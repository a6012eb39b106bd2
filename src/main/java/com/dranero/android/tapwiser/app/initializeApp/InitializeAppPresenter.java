package com.dranero.android.tapwiser.app.initializeApp;

/**
 * Runs the first data load for InitializeAppFragment.
 */
public interface InitializeAppPresenter {
    void loadData();

    void detachView();
}
