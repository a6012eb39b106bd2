package com.dranero.account_selection.listener;

import com.dranero.account_selection.data.model.AccountResponse2;

/** What the host hears from the account list: a tap, the chosen account (loaded), or an error. */
public interface AccountSelectionListener {

    /** A row was tapped; its account is being loaded. */
    default void onClick() {
    }

    /** The chosen account; blocked accounts come with isBlocked true and must not be switched to. */
    void onAccountSelected(AccountResponse2 account, boolean isBlocked);

    default void onDismissed() {
    }

    void onError(Throwable throwable);
}
