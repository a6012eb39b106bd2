package com.dranero.android.tapwiser.drawer;

/**
 * The navigation drawer of the main screen: account header and switcher, the menu and log out
 * (all in BaseMenuFragment).
 */
public class MenuFragment extends BaseMenuFragment {
}
