package com.dranero.android.tapwiser.manageAccount;

import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

/**
 * The settings screen the drawer opens; everything it shows comes from
 * {@link BaseSettingsFragment}.
 */
public class SettingsFragment extends BaseSettingsFragment {

  @Override
  public NavigationMenuItem getNavigationMenuItem() {
    return NavigationMenuItem.SETTINGS;
  }
}
