package com.dranero.android.tapwiser.discounts;

/**
 * A product list screen as the deals providers see it: they tell it to update its truck badge
 * after changing the truck. The product list screens (ProductOrderingFragment) are these.
 */
public interface SearchableFragment extends TruckBadgeListener {
}
