/*
 * Callback told which drawer entry was tapped, after navigation and closing.
 */
package com.dranero.android.tapwiser.drawer;

public interface MenuOptionListener {
  void menuOptionClicked(NavigationMenuItem navigationMenuItem);
}
