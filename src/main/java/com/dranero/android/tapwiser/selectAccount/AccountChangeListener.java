package com.dranero.android.tapwiser.selectAccount;

/**
 * Implemented by components that must refresh when the account changes.
 */
public interface AccountChangeListener {
	/**
	 * called when selected account has changed
	 */
	public void accountDidChange();
}
