package com.dranero.android.tapwiser.multiplierhub;

/**
 * The view the multiplier presenter is attached to: the app's multiplier screen.
 */
public interface MultiplierView {
}
