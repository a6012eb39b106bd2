/*
 * Drives the truck screen: it decides whether an order may be submitted, what the submit button
 * says and where it leads, and shows minimum-order progress. updatePricing sets buttonType and the
 * button text, and onPause later acts on buttonType. isOrderEligible refills pendingValidations
 * with suggestion rules and returns the result of the hard validators. onPause shows and drops one
 * pending suggestion per call, and only navigates once that queue is empty. Several checks depend
 * on AppConfig flags, FeatureFlags, TruckConfigs or remote config, so the same order can pass or
 * fail depending on configuration.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.MinimumOrder;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.dao.CheckoutMessageDAO;
import com.dranero.android.tapwiser.model.dao.OrderItemDAO;
import com.dranero.android.tapwiser.model.dao.PricingDAO;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.mytruck.validator.PaymentMethodValidator;
import com.dranero.android.tapwiser.mytruck.validator.PoNumberRequiredValidator;
import com.dranero.android.tapwiser.mytruck.validator.Validator;
import com.dranero.android.tapwiser.mytruck.suggestion.PoNumberSuggestedRule;
import com.dranero.android.tapwiser.mytruck.suggestion.SuggestionRule;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import app.remoteconfig.features.RemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

public class MyTruckPresenter implements MyTruckPresenter2 {

	protected final MyTruckView view;
	protected DataSession session;

	/**
	 * Written only by updatePricing and read by onPause; it starts as DEFAULT, so onPause submits
	 * the order if updatePricing never ran.
	 */
	private MyTruckButtonTypes buttonType;
	private TruckOrderHandler truckDriver;
	private FeatureFlags featureFlags;
	/**
	 * Queue of suggestion rules, refilled by isOrderEligible and drained one entry per onPause
	 * call.
	 */
	private List<SuggestionRule> pendingValidations;

	public MyTruckPresenter(MyTruckView attachedView,
							ResourceStrings resourceStrings,
							AccountPrefsHelper accountPrefsHelper,
							NetschedulerHandler userHandler,
							DataSession session,
							OrderService orderService,
							TruckOrderHandler truckDriver,
							FeatureFlags featureFlags) {
		this.view = attachedView;
		this.session = session;
		this.buttonType = MyTruckButtonTypes.DEFAULT;
		this.truckDriver = truckDriver;
		this.featureFlags = featureFlags;
		this.pendingValidations = new ArrayList<>();
	}

	@Override
	public void onResume() {
		view.hideHeader();
	}

	@Override
	public boolean isOrderValid(Order order, TruckOrderHandler truckDriver) {
		// All six checks must hold, and they are evaluated left to right with short-circuiting.
		// hasCost dereferences order.getPricing() only after the earlier checks pass. The first
		// two checks use the handler passed in, and checkEmptiesAllowed uses the field.
		return truckDriver.isMinimumOrderLoaded()
						&& isMinimumOrderSatisfied(truckDriver)
						&& checkEmptiesAllowed(order)
						&& !hasErrorInCheckoutMessages(order)
						&& hasCost(order.getPricing())
						&& order.isAllowPaymentMethod();
	}

	@Override
	public String getOrderStatusMessage(String messageFromServer) {
		// Server text wins; a null message falls back to the generic failure-to-price string.
		if (messageFromServer != null) return messageFromServer;

		return ResourceStrings.getString(R.string.myTruck_failureToPriceOrder);
	}

	@Override
	public void onPause() {
		// Example: with one pending rule, the first onPause shows that rule's alert and removes
		// it, and the next onPause navigates by buttonType.
		if (pendingValidations.isEmpty()) {
			switch (buttonType) {
				case DEFAULT:
					view.sendSubmitOrderCommand();
					break;
				case NET_SCHEDULER:
					view.sendUserToNetSchedulerScreen();
					break;
				case DELIVERY_DATE_SELECTION:
					view.sendUserToDeliverySelectionWindow();
					break;
				case FREE_GOODS:
					view.sendUserToFreeGoodScreen();
					break;
				case FREE_GOODS_SELECTION:
					view.sendUserToFreeGoodsSelectionScreen();
					break;
			}
		} else {
			// show the first pending suggestion
			pendingValidations.get(0).notifyInvalid();
			// remove this one for the next pass
			pendingValidations.remove(0);
		}
	}

	@Override
	public void submitOrder() {
		view.hideProgressBar();

		// Nothing is shown for an order without content. When IS_ORDER_MINIMUM_SUPPORTED is on it
		// takes precedence over the TruckConfigs minimum order, and the null message lets
		// showOrderProgress build the percentage text.
		if (!truckDriver.hasOrderContent(session)) return;

		if (AppConfig.isEnabled("IS_ORDER_MINIMUM_SUPPORTED")) {
			showOrderProgress(truckDriver.getMinimumProgress(session), null);
		} else if (isMinimumOrderFeatureEnabled()) {
			showMinimumOrderProgress(truckDriver.getOrder(session).getPricing().getMinimumOrder());
		}
	}

	@Override
	public void updateOrder(Order order) {
		// Both empties quantities are reset to zero only for a non-null, valid order that has
		// pricing.
		if (order != null && order.isValid() && order.getPricing() != null) {
			PricingDAO.updateEmptiesAdditionalQuantity(session, order.getPricing(), 0);
			PricingDAO.updateEmptiesQuantity(session, order.getPricing(), 0);
		}
	}

	@Override
	public void showOrderConfirmation(Order order, String skuId, int quantity) {
		OrderItemDAO.moveEmptiesSkuQuantityToEmptiesFeature(session, order, skuId, quantity);
	}

	@Override
	public boolean hasPendingOrder(Order order, String skuId) {
		List<OrderItem> items = order.getOrderItems();
		// True only for exactly one item whose ID equals skuId; an empty list gives false before
		// get(0) is reached.
		return items.size() == 1 && items.get(0).getItem().getItemID().equals(skuId);
	}

	@Override
	public boolean isOrderEligible(FeaturesHelper featuresHelper, Account account, Order order) {
		List<SuggestionRule> validations = buildPoValidations(account, order);
		// Cleared after the rules are built so entries from an earlier call do not stay queued;
		// rules whose isValid returns true are queued.
		pendingValidations.clear();

		for (SuggestionRule rule : validations) {
			if (rule.isValid()) pendingValidations.add(rule);
		}

		// validate hard validations
		List<Validator> orderValidations = buildOrderValidations(account, order);
		// Returns false at the first validator that fails, and later validators are not checked.
		return allValidationsPassed(orderValidations);
	}

	@Override
	public void refreshOrder() {
		CheckoutMessageDAO.deleteCheckoutMessages();
	}

	@Override
	public void updatePricing(Pricing pricing, boolean shouldUseNetScheduler) {
		String buttonText;

		// The first match wins: discounted free goods, then free goods selection, net scheduler,
		// delivery date selection, and otherwise plain submit. For example, a null pricing with
		// shouldUseNetScheduler true gives NET_SCHEDULER.
		if (pricing!= null && pricing.isDiscountedFreeGoodsAvailable()) {
			buttonText = ResourceStrings.getString(R.string.myTruck_nextSelectFreeGoods);
			buttonType = MyTruckButtonTypes.FREE_GOODS;
		} else if(canSelectFreeGoods(pricing)) {
			buttonText = ResourceStrings.getString(R.string.myTruck_nextSelectFreeGoodsSelection);
			buttonType = MyTruckButtonTypes.FREE_GOODS_SELECTION;
		} else if (shouldUseNetScheduler) {
			buttonText = ResourceStrings.getString(R.string.myTruck_selectDeliveryDate);
			buttonType = MyTruckButtonTypes.NET_SCHEDULER;
		} else if (LocaleHelper2.isDeliveryDateSelectionEnabled()) {
			buttonText = ResourceStrings.getString(R.string.myTruck_selectDeliveryDate);
			buttonType = MyTruckButtonTypes.DELIVERY_DATE_SELECTION;
		} else {
			buttonText = ResourceStrings.getString(R.string.myTruck_submitOrder);
			buttonType = MyTruckButtonTypes.DEFAULT;
		}

		view.setSubmitOrderButtonText(buttonText);
	}

	private boolean isMinimumOrderSatisfied(TruckOrderHandler truckDriver) {
		if (truckDriver.hasOrderContent(session)) {
			if (AppConfig.isEnabled("IS_ORDER_MINIMUM_SUPPORTED")) {
				// 100 or more counts as met, so 99 fails and 100 passes.
				return truckDriver.getMinimumProgress(session) >= 100;
			} else if (isMinimumOrderFeatureEnabled()) {
				return truckDriver.isMinimumOrderMet(session);
			}
		}

		// An order with no content, or with neither minimum-order feature on, counts as satisfied.
		return true;
	}

	private boolean allValidationsPassed(List<Validator> validations) {
		for (Validator validation : validations) {
			if (!validation.isValid()) return false;
		}
		return true;
	}

	private boolean checkEmptiesAllowed(Order order) {
		// An order without content still passes when requesting a truck for empties is enabled and
		// the empties quantity is above zero.
		return truckDriver.hasOrderContent(session) || (FeatureFlags.isRequestTruckForEmptiesEnabled() && order.getPricing().getTotalEmptiesQuantity() > 0);
	}

	private List<Validator> buildOrderValidations(Account account, Order order) {
		List<Validator> validations = new ArrayList<>();

		// The same PO flag also adds a suggestion rule in buildPoValidations; this hard check
		// passes false to the alert, and the suggestion passes true.
		if (FeatureFlags.isAlwaysDisplayPoNumberEnabled()) {
			validations.add(
							new PoNumberRequiredValidator(account, order,
							() -> view.displayMissingPOAlert(false)
							)
			);
		}

		// A failing payment method check shows a snackbar instead of an alert.
		if (isPaymentMethodSelectionEnabled())
			validations.add(
							new PaymentMethodValidator(order.getPaymentCondition(),
							() -> {
								String message = ResourceStrings.getString(R.string.myTruck_noPaymentMethodSelectedAlertMessage);
								view.showBottomSnackBar(message);
							})
			);

		return validations;
	}

	private List<SuggestionRule> buildPoValidations(Account account, Order order) {
		List<SuggestionRule> validations = new ArrayList<>();

		if (FeatureFlags.isAlwaysDisplayPoNumberEnabled()) {
			validations.add(
							new PoNumberSuggestedRule(account, order,
							() -> view.displayMissingPOAlert(true)
							)
			);
		}

		return validations;
	}

	private void showMinimumOrderProgress(MinimumOrder minimumOrder) {
		// Without minimum-order data nothing is shown; when a top-up is needed, the alert is shown
		// before the progress.
		if (minimumOrder == null) return;
		if (truckDriver.needsMinimumOrderTopUp(session)) {
			view.showMinimumOrderAlert();
		}

		showOrderProgress(minimumOrder.getAchievementProgress(), minimumOrder.getMinimumOrderMessage());
	}

	private int getProgressDrawable(int progress) {
		// Progress of 100 or more selects the full drawable.
		return progress >= 100 ? R.drawable.custom_full_progressbar : R.drawable.custom_progressbar;
	}

	private void showOrderProgress(int progress, String message) {
		if (message == null) {
			// Only when no message is given, a progress of 0 is shown as 100 (text "100" and the
			// full drawable), while 45 stays 45.
			progress = progress == 0 ? 100 : progress;
			message = ResourceStrings.getStringWithParam(R.string.global_orderMinimumCompletion, "" + progress);
		}

		view.showOrderProgress(progress, message, getProgressDrawable(progress));
	}

	private boolean hasErrorInCheckoutMessages(Order order) {
		// With no checkout messages the pricing is not read at all.
		if (order.getCheckoutMessages().isEmpty()) return false;

		boolean hasErrors = order.getPricing().hasErrorInCheckoutMessages();

		return hasErrors;
	}

	private boolean canSelectFreeGoods(Pricing pricing) {
		// The flag is checked first, then null, so a null pricing gives false.
		return TruckConfigs.isFreeGoodSelectionEnabled() && (pricing != null) && pricing.isFreeGoodsSelectionAvailable();
	}

	private boolean isMinimumOrderFeatureEnabled() {
		return TruckConfigs.isMinimumOrderEnabled();
	}

	private boolean hasCost(Pricing pricing) {
		// Either a positive cost or a positive material total is enough.
		return (pricing.getCost() > 0) || (pricing.getMaterialTotalCost() > 0);
	}

	private boolean isPaymentMethodSelectionEnabled() {
		// Reads the flag from a newly created remote config object on each call.
		return RemoteConfigManager.createRemoteConfig().getBoolean("payment_method_selection_enabled");
	}


}
