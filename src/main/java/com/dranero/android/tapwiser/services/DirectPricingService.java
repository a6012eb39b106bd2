/*
 * Prices an order on the server. submitPricing builds the request JSON from the order's
 * non-zero-cost items, combos, payment condition and coupons, then posts it through a
 * PricingRequest made by buildPricingCallback. That request's preprocessor runs
 * applyPricingDefaults on the body, which clears the current pricing's items and fills in missing
 * IDs. Its result listener runs applyPricingResult, which merges the saved bonus, recommended and
 * unavailable items into the returned Pricing and installs it on the order. The target URL is the
 * remote-config cart simulation endpoint when one is set, otherwise the pricing/order path.
 */
package com.dranero.android.tapwiser.services;

import androidx.annotation.NonNull;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.PaymentCondition;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ObjectResponseCallback;
import com.dranero.android.tapwiser.services.api.PricingRequest;
import com.dranero.android.tapwiser.services.respones.PricingService;
import com.dranero.android.tapwiser.util.ComboQuantityUtil;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.FeatureFlags;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectPricingService extends ApiRequestHelper implements PricingService {

	private final DataReconciler dataReconciler;

	private final OrderHelper orderHelper;

	/**
	 * Used in three places: to build the order JSON, to resolve the payment condition, and as the
	 * PricingRequest's handler.
	 */
	private final TruckOrderHandler paymentHandler;

	private final NetschedulerHandler dataHandler;

	/**
	 * Passed to setFeatureSwitches on each submission, while the empties check in
	 * applyPricingDefaults reads FeatureFlags statically instead.
	 */
	private final FeatureFlags pricingHelper;

	public DirectPricingService(ApiClient apiClient, DataReconciler dataReconciler, OrderHelper orderHelper, TruckOrderHandler paymentHandler, NetschedulerHandler dataHandler, FeatureFlags pricingHelper) {
		super(apiClient);
		this.dataReconciler = dataReconciler;
		this.orderHelper = orderHelper;
		this.paymentHandler = paymentHandler;
		this.dataHandler = dataHandler;
		this.pricingHelper = pricingHelper;
	}

	private String apiBaseUrl() {
		return FeatureConfigurationHelper.getMetadataConfiguration().getApiBaseURL();
	}

	private void applyPricingDefaults(Order order, JSONObject jsonParams, List<Combo> scheduledCombos) throws JSONException {
		// The current pricing's order items and unavailable combos are cleared (deleteAllFromRealm) before
		// the response is applied.
		order.getPricing().getOrderItems().deleteAllFromRealm();
		order.getPricing().getUnavailableCombos().deleteAllFromRealm();
		// A body without an ID gets "pricing" followed by the current time in milliseconds.
		if (!jsonParams.has("pricingID")) {
			try {
				jsonParams.put("pricingID", "pricing" + System.currentTimeMillis());
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("DirectPricingService", e.getMessage(), e);
			}
		}
		if (jsonParams.has("orderItems")) {
			try {
				JSONArray orderItems = jsonParams.getJSONArray("orderItems");
				// Each order item without an ID is named by its array index, so the first becomes
				// "0computedPricing" and the third "2computedPricing"; items that already have an
				// ID keep it.
				for (int i = 0; i < orderItems.length(); i++) {
					JSONObject orderItem = orderItems.getJSONObject(i);
					if (!orderItem.has("orderItemID")) {
						orderItem.put("orderItemID", i + "computedPricing");
					}
				}
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("DirectPricingService", e.getMessage(), e);
			}
		}
		try {
            ComboQuantityUtil.applyScheduledCombos(scheduledCombos, jsonParams);
		} catch (JSONException e) {
			SDKLogs.instance.errorWithTag("DirectPricingService", e.getMessage(), e);
		}
		// This put is outside any try, so a JSONException here leaves through the method's throws
		// clause instead of being logged like the failures above.
		if (FeatureFlags.isEmptiesEnabled() && !jsonParams.has("emptiesAdditionalQuantity")) {
			jsonParams.put("emptiesAdditionalQuantity", order.getPricing().getEmptiesAdditionalQuantity());
		}
	}

	/**
	 * Wires the order-specific steps into a PricingRequest: the preprocessor lambda fills defaults
	 * into the request body, and the result listener merges the response into the order, both
	 * using the lists prepared in submitPricing.
	 */
	@NonNull
	private PricingRequest buildPricingCallback(LocalDatabase dataSession, Order order, ApiCallback<Pricing> apiCallback, List<OrderItem> bonusItems, List<OrderItem> recommendedItems, List<OrderItem> unavailableItems, List<Combo> scheduledCombos) {
		PricingRequest pricingRequest = new PricingRequest(Pricing.class, dataSession, apiCallback, paymentHandler);
		pricingRequest.setJsonPreprocessor(orderJson -> applyPricingDefaults(order, orderJson, scheduledCombos));
		pricingRequest.setResultListener((ObjectResponseCallback.PricingResultListener<Pricing>) pricing -> applyPricingResult(dataSession, order, bonusItems, recommendedItems, unavailableItems, pricing));
		return pricingRequest;
	}

	private void submitPricing(String date, LocalDatabase dataSession, Order order, ApiCallback<Pricing> apiCallback) {
		// IS_PRICING_ORDER_SUPPORTED is checked through ErrorLogger.checkState before any request
		// is built.
		ErrorLogger.checkState(AppConfig.isEnabled("IS_PRICING_ORDER_SUPPORTED"));
		// Bonus and recommended items are copied at submission time, so the result listener can
		// re-add the bonus items and restore recommendation fields on the returned pricing.
		List<OrderItem> bonusItems = dataSession.copyListFromRealm(this.orderHelper.getBonusItems(order));
		List<OrderItem> recommendedItems = dataSession.copyListFromRealm(this.orderHelper.getRecommendedItems(order));
		List<OrderItem> unavailableItems = order.getUnavailableItems();
		setFeatureSwitches(pricingHelper);

		List<OrderItem> allOrderItems = orderHelper.getOrderItems(order);
		ArrayList<OrderItem> orderItems = new ArrayList<>();
		// Only items with a non-zero cost are sent, so with costs 2.5, 0 and 1.0 the body carries
		// two items.
		for (OrderItem orderItem : allOrderItems) {
			if (orderItem.getCost() != 0.0f) {
				orderItems.add(orderItem);
			}
		}

		// date is null when reached through priceOrder and the caller's value when reached through
		// priceOrderDated.
		JSONObject pricingOrderItemsJson = this.buildOrderJson(dataSession, this.paymentHandler, this.orderHelper, orderItems, date, false);

		// Combos are added only when the current pricing has some; a JSON failure is logged and
		// the request goes ahead without them.
		if (!order.getPricing().getOrderCombos().isEmpty()) {
			try {
				ComboQuantityUtil comboQuantityUtil = new ComboQuantityUtil();
				JSONArray combosJson = comboQuantityUtil.buildCombosJson(order.getPricing().getOrderCombos(), dataSession);

				pricingOrderItemsJson.put("orderCombos", combosJson);
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("DirectPricingService", e.getMessage(), e);
			}
		}

		// Nothing is posted when the body is null or empty, and apiCallback is handed on only
		// inside this branch.
		if (pricingOrderItemsJson != null && pricingOrderItemsJson.length() > 0) {
			try {
				if (AppConfig.isEnabled("IS_PAYMENT_OPTIONS_SUPPORTED")) {
					PaymentCondition paymentCondition = paymentHandler.getPaymentConditionOrDefault(dataSession, order);
					String paymentMethod = paymentCondition.getPaymentMethod();

					// The payment term is sent only when the condition asks for it, while the
					// payment method is sent whenever payment options are enabled.
					if (paymentCondition.shouldIncludePaymentTerm()) {
						pricingOrderItemsJson.put("paymentTerm", paymentCondition.getPaymentTermDays());
					}

					ErrorLogger.checkNotNull(paymentMethod);
					pricingOrderItemsJson.put("paymentMethod", paymentMethod);
				}
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("DirectPricingService", "Pricing order error " + "priceOrder()", e);
			}

			if (!order.getPricing().getOrderCoupons().isEmpty()) {
				try {
					JSONArray orderCoupons = couponsJson(order.getPricing().getOrderCoupons());
					pricingOrderItemsJson.put("orderCoupons", orderCoupons);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			SDKLogs.instance.verboseWithTag("DirectPricingService", "pricingOrderItemsJson=%s", pricingOrderItemsJson);

			// Copies of the current combos go to the preprocessor, which applies them to the body
			// through ComboQuantityUtil.applyScheduledCombos.
			List<Combo> scheduledCombos = dataSession.copyListFromRealm(order.getPricing().getOrderCombos());
			PricingRequest pricingRequest = buildPricingCallback(dataSession, order, apiCallback, bonusItems, recommendedItems, unavailableItems, scheduledCombos);

			String urlString = getPricingUrl();
			// The post carrying auth token and account headers plus required query keys is used
			// only for a cart simulation URL without "/facade/". A facade URL or the plain
			// pricing/order path goes through the simple post.
			if (isCartSimulationEnabled() && !urlString.contains("/facade/")) {
				apiClient.postWithHeaders(urlString, pricingOrderItemsJson, pricingRequest, Pricing.class, false,
						buildHeaders(dataHandler.getAuthToken(), BaseUserHandler.getCurrentAccountId(dataSession)), requiredQueryKeys());
			} else {
				apiClient.post(urlString, pricingOrderItemsJson, pricingRequest, Pricing.class, false);
			}
		}
	}

	private TruckEndpoints getTruckEndpoints() {
		return FeatureConfigurationHelper.getTruckConfiguration().getEndpoints();
	}

	/**
	 * With cart simulation on, the endpoint's "%apiBaseUrl%" placeholder is replaced, so
	 * "%apiBaseUrl%/cart" becomes the API base URL followed by "/cart". Otherwise the relative
	 * path goes through buildUrl.
	 */
	@NonNull
	private String getPricingUrl() {
		if (isCartSimulationEnabled()) {
			return getTruckEndpoints().getCartSimulation().replace("%apiBaseUrl%", apiBaseUrl());
		} else {
			String path = "pricing/order";
			return buildUrl(path);
		}
	}

	/**
	 * The response's own unavailable items are kept, and only an empty list is filled from the
	 * order's earlier ones. Combos are copied from the order's pricing before setPricing replaces
	 * it; swapping those two lines would copy the response's combos instead. Regular items are
	 * then reconciled against the new pricing.
	 */
	private void applyPricingResult(LocalDatabase dataSession, Order order, List<OrderItem> bonusItems, List<OrderItem> recommendedItems, List<OrderItem> unavailableItems, Pricing result) {
		if (unavailableItems != null && result.getUnavailableItems().isEmpty()) {
			result.getUnavailableItems().addAll(unavailableItems);
		}
		applyRecommendations(result, recommendedItems);
		result.getOrderItems().addAll(bonusItems);
		result.setOrderCombos(ComboQuantityUtil.copyCombos(dataSession, order.getPricing().getOrderCombos()));
		order.setPricing(result);
		dataReconciler.reconcileOrderItems(dataSession, order.getSortedRegularOrderItems());
	}


	/**
	 * Cart simulation counts as on only when the truck endpoints exist and the cart simulation
	 * entry is non-null and non-empty.
	 */
	private boolean isCartSimulationEnabled() {
		TruckEndpoints truckEndpoints = this.getTruckEndpoints();
		return truckEndpoints != null && truckEndpoints.getCartSimulation() != null && !truckEndpoints.getCartSimulation().isEmpty();
	}

	/**
	 * Every pricing item is compared with every recommended item by item ID. When several
	 * recommended items share an ID, the last one's fields win.
	 */
	private void applyRecommendations(Pricing result, List<OrderItem> recommendedItems) {
		for (OrderItem pItem : result.getOrderItems()) {
			for (OrderItem rItem : recommendedItems) {
				if (pItem.getItemID().equals(rItem.getItemID())) {
					pItem.setRecommendationId(rItem.getRecommendationId());
					pItem.setRecommendationType(rItem.getRecommendationType());
					pItem.setRecommendedQuantity(rItem.getRecommendedQuantity());
					pItem.setRecommendationSkuType(rItem.getRecommendationSkuType());
				}
			}
		}
	}

	@Override
	public void priceOrder(LocalDatabaseHelper itemRepository, LocalDatabase dataSession, Order order, ApiCallback<Pricing> apiCallback) {
		submitPricing(null, dataSession, order, apiCallback);
	}

	@Override
	public void priceOrderDated(LocalDatabaseHelper itemRepository, LocalDatabase dataSession, Order order, String date, ApiCallback<Pricing> apiCallback) {
		submitPricing(date, dataSession, order, apiCallback);
	}
}
