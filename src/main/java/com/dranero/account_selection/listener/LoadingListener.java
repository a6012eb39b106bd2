package com.dranero.account_selection.listener;

/** Told when an account starts and finishes loading. */
public interface LoadingListener {
    void onStart();

    void onFinish();
}
