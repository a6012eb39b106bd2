package com.dranero.android.tapwiser.mytruck;

/**
 * Injection entry point for the truck fragment.
 */
public interface MyTruckFragmentComponent {

	/**
	 * Injects dependencies into the {@link MyTruckFragment} container fragment.
	 *
	 * @param fragment inject dependencies on it
	 */
     void inject(MyTruckFragment fragment);
}
