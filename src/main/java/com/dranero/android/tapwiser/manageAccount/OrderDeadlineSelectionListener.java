package com.dranero.android.tapwiser.manageAccount;

/**
 * Told through the listener registry when the user picks a new order-deadline alert time.
 */
public interface OrderDeadlineSelectionListener {
  void userSelectedPosition();
}
