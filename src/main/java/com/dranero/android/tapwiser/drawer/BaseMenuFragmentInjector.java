/*
 * Static setters that each store one dependency into a package-private field of a
 * BaseMenuFragment, so injection code can fill those fields from outside the fragment. They do no
 * checks and may run in any order, but each must run before the fragment code that reads its
 * field.
 */
package com.dranero.android.tapwiser.drawer;

import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.insights.InsightsListener;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.util.FeatureFlags;

import app.rating.service.RatingServiceCommand;

/**
 * Holds no state; every method writes straight into the fragment passed in, replacing any earlier
 * value.
 */
public final class BaseMenuFragmentInjector {
	public static void setAccountService(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, AccountService2 accountService) {
		baseMenuFragment.accountService = accountService;
	}

	public static void setDiscountHelper(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, DiscountItemSelector discountHelper) {
		baseMenuFragment.discountHelper = discountHelper;
	}

	public static void setFeaturesFlags(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, FeatureFlags featuresFlags) {
		baseMenuFragment.featuresFlags = featuresFlags;
	}

	public static void setInsightsTrackingEvent(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, InsightsListener insightsTrackingEvent) {
		baseMenuFragment.insightsTrackingEvent = insightsTrackingEvent;
	}

	public static void setNextDeliveryDateObtainer(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, NextDeliveryDateObtainer nextDeliveryDateObtainer) {
		baseMenuFragment.nextDeliveryDateObtainer = nextDeliveryDateObtainer;
	}

	public static void setNotificationHelper(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, NotificationHelper notificationHelper) {
		baseMenuFragment.notificationHelper = notificationHelper;
	}

	public static void setRatingServiceCommand(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, RatingServiceCommand ratingServiceCommand) {
		baseMenuFragment.ratingServiceCommand = ratingServiceCommand;
	}

	/**
	 * The truck handler, discount helper, notification helper and delivery-date obtainer are
	 * passed to userHandler on every account switch, and the truck handler also to the menu
	 * adapter.
	 */
	public static void setTruckDriver(com.dranero.android.tapwiser.drawer.BaseMenuFragment baseMenuFragment, TruckOrderHandler truckDriver) {
		baseMenuFragment.truckDriver = truckDriver;
	}

	/**
	 * Configures the fragment with a message bus entity
	 */
	public static void setRxBus(final BaseMenuFragment fragment, final RxBus rxBus) {
		// onCreate subscribes to this bus right after injection, so it must be set by then.
		fragment._rxBus = rxBus;
	}
}
