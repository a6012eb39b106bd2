/*
 * Sends and reads orders through the ApiClient: renaming an order or marking it favorite,
 * submitting the current cart, paging order history and loading the suggested order. updateOrder
 * starts from the inherited buildOrderJson and then adds delivery, pricing, PO, payment, coupon,
 * combo and free-good fields, each gated by feature flags and remote config. It posts the result
 * either to a truck-config submission URL with extra headers or to the default "orders" path.
 * History and suggested-order requests hook consumers into the raw JSON before it is parsed. Those
 * consumers sanitize each order, clear stored recent orders for page 0, stamp a fixed id on the
 * suggested order, and copy its items onto the selected account.
 */
package com.dranero.android.tapwiser.services;

import androidx.annotation.NonNull;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.common.JsonSanitizer;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.FreeGoodSelectionPicked;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.OrderOptions;
import com.dranero.android.tapwiser.model.PaymentCondition;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.SelectedFreeGood;
import com.dranero.android.tapwiser.model.SuggestedOrder;
import com.dranero.android.tapwiser.model.SuggestedOrderItem;
import com.dranero.android.tapwiser.model.dao.OrderDAO;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.services.api.ObjectResponseCallback;
import com.dranero.android.tapwiser.services.api.PostResponseCallback;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.ComboQuantityUtil;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import io.realm.RealmList;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiOrderService extends ApiRequestHelper implements OrderService {

	/**
	 * Gives the invoice type id used as a query value in order history and suggested-order URLs.
	 */
	private final AccountDeliveryHelper invoiceTypeHelper;
	private final OrderHelper orderHelper;
	/**
	 * Gives the payment condition, or a default one, when payment options are enabled.
	 */
	private final TruckOrderHandler paymentHandler;
	/**
	 * Gives the delivery date, the delivery window and the header value sent with truck
	 * submissions.
	 */
	private final NetschedulerHandler deliveryHandler;
	/**
	 * Passed to setFeatureSwitches at the start of each updateOrder.
	 */
	private FeatureFlags shopFlags;

	public ApiOrderService(ApiClient apiClient,
						   AccountDeliveryHelper invoiceTypeHelper,
						   OrderHelper orderHelper, TruckOrderHandler paymentHandler,
						   NetschedulerHandler deliveryHandler,
						   FeatureFlags shopFlags) {
		super(apiClient);
		this.invoiceTypeHelper = invoiceTypeHelper;
		this.orderHelper = orderHelper;
		this.paymentHandler = paymentHandler;
		this.deliveryHandler = deliveryHandler;
		this.shopFlags = shopFlags;
	}

	private ListRequest<Order> createOrderListCallback(LocalDatabase dataSession, ApiCallback<ArrayList<Order>> apiCallback) {
		// The array consumer gets the raw JSON array, and runs JsonSanitizer.map on each order
		// object. fetchOrders sets a different consumer on this same request when page is 0.
		final ListRequest<Order> orderListCallback = new ListRequest<Order>(Order.class,apiCallback,dataSession);
		orderListCallback.setArrayConsumer(new ListRequest.ArrayConsumer() {
			@Override
			public void accept(JSONArray array) {
				saveOrders(array);
			}
		});
		return orderListCallback;
	}

	private JSONArray buildFreeGoodSelectionsJson(RealmList<FreeGoodSelectionPicked> freeGoods) throws JSONException {
		final JSONArray array = new JSONArray();
		// A null list gives an empty array. Each pick becomes an object with pricingReason, its
		// quantity as freeGoodCount, its sku as freeGoodID, and dealId.
		if (freeGoods != null) {
			for (FreeGoodSelectionPicked freeGood: freeGoods) {
				final JSONObject jsonObject = new JSONObject();
				jsonObject.put("pricingReason", freeGood.getPricingReason());
				jsonObject.put("freeGoodCount", freeGood.getQuantity());
				jsonObject.put("freeGoodID", freeGood.getSku());
				jsonObject.put("dealId", freeGood.getDealId());
				array.put(jsonObject);
			}
		}
		return array;
	}

	private String joinDeliveryWindowId(String deliveryWindowID, String deliveryWindowId) {
		try {
			// The first argument replaces the same number of leading characters of the window id.
			// "ABC" with "XYZ123" gives "ABC123". If the window id is shorter than the prefix, or
			// the prefix is null, the exception is caught and the window id is returned as is.
			return deliveryWindowID + deliveryWindowId.substring(deliveryWindowID.length());
		} catch (Exception e) {
			return deliveryWindowId;
		}
	}

	private String getApiBaseUrl() {
		// This value replaces the %apiBaseUrl% placeholder in the truck submission endpoint.
		return FeatureConfigurationHelper.getMetadataConfiguration().getApiBaseURL();
	}

	@NonNull
	private ApiCallback<Order> createOrderCallback() {
		// This is the internal callback paired with the caller's callback in PostResponseCallback.
		// A timeout is logged at the wtf level, and a response is ignored.
		return new ApiCallback<Order>() {
			@Override
			public void onTimeout() {
				final Exception e = new Exception(String.format("%s %s", "Time out occurred while trying to POST to", "orders"));
				SDKLogs.Companion.wtfWithTag("ApiOrderService", e, e.getMessage());
			}

			@Override
			public void onResponse(Order responseObject, Throwable errors, String responseString,
								   ApiResponse request) {
			}
		};
	}

	private ListRequest.ArrayConsumer createRecentOrdersDeleter(final LocalDatabase session) {
		return new ListRequest.ArrayConsumer() {
			@Override
			public void accept(JSONArray array) {
				OrderDAO.deleteRecentOrders(session);
			}
		};
	}

	private TruckEndpoints getTruckEndpoints() {
		return FeatureConfigurationHelper.getTruckConfiguration().getEndpoints();
	}

	@NonNull
	private String getOrderSubmissionUrl() {
		// The truck template wins whenever one is configured. For example "%apiBaseUrl%x" becomes
		// the metadata API base URL followed by "x". Otherwise the inherited "orders" path is
		// used.
		if (hasTruckOrderSubmission()) {
			return getTruckEndpoints().getOrderSubmission().replace("%apiBaseUrl%", getApiBaseUrl());
		}

		return buildUrl("orders");
	}

	private boolean hasTruckOrderSubmission() {
		TruckEndpoints truckEndpoints = getTruckEndpoints();
		// True only when the endpoints exist and the submission template is non-null and
		// non-empty.
		return truckEndpoints != null
				&& truckEndpoints.getOrderSubmission() != null
				&& !truckEndpoints.getOrderSubmission().isEmpty();
	}

	private boolean isFreeGoodSelectionAvailable(Pricing pricing) {
		// Needs the truck remote flag on, a non-null pricing, and pricing that reports the
		// selection as available.
		return TruckConfigs.isFreeGoodSelectionEnabled()
				&& pricing != null
				&& pricing.isFreeGoodsSelectionAvailable();
	}

	private void saveOrders(JSONArray arr) {
		// A null or empty array is skipped. The try wraps each element separately, so one element
		// that is not an object is printed and the loop moves to the next index.
		if (AppInfo.isNotEmpty(arr)) for(int i=0;i<arr.length();i++) try {
			JSONObject order = arr.getJSONObject(i);

			JsonSanitizer.map(order);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private JSONArray buildSelectedFreeGoodsJson(RealmList<SelectedFreeGood> selectedFreeGoods) throws JSONException {
		final JSONArray array = new JSONArray();

		// The list is not null-checked here; updateOrder calls this only after checking that the
		// list is non-null and non-empty.
		for (SelectedFreeGood freeGood: selectedFreeGoods) {
			final JSONObject object = new JSONObject();
			object.put("discountID", freeGood.getDiscountID());
			final JSONArray items = new JSONArray();
			// A free good with null selectedItems still gets an empty "selectedItems" array.
			if (freeGood.getSelectedItems() != null) {
				for (OrderItem item : freeGood.getSelectedItems()) {
					JSONObject itemObject = new JSONObject();
					itemObject.put("itemCount", item.getItemCount());
					itemObject.put("itemID", item.getItemIDFromItem());
					items.put(itemObject);
				}
			}
			object.put("selectedItems", items);
			array.put(object);
		}

		return array;
	}

	@Override
	public void placeOrder(String orderId, String newOrderName,
			boolean loadIntoFavorites, ApiCallback<Order> apiCallback) {
		// Sends only the new name and favorite flag to "orders/<orderId>" through
		// apiClient.update.
		String url = buildUrl("orders" + "/" + orderId);
		JSONObject namejson = new JSONObject();
		try {
			namejson.put("name", newOrderName);
			namejson.put("isFavorite", loadIntoFavorites);

		} catch (JSONException e) {
			ErrorLogger.logException(e);
		}
		this.apiClient.update(url, apiCallback ,namejson);
	}

	@Override
	public void updateOrder(LocalDatabaseHelper itemRepository, LocalDatabase session, Order order,
							Pricing pricing, OrderOptions options, ApiCallback<Order> callback) {
		// The switches are set from shopFlags before the base JSON is built.
		setFeatureSwitches(shopFlags);
		JSONObject json = buildOrderJson(session, paymentHandler, orderHelper, orderHelper.getOrderItems(order),null, true);

		// A null or empty base JSON means nothing is sent, and the caller gets a "No Items in
		// Order" error at the else branch below.
		if (json!=null && json.length() > 0) {

				// All added fields share one try. A JSONException stops the fields after it, and
				// the post below still goes out with the fields added so far.
				try {
					if (StringUtils2.isNotEmpty(deliveryHandler.getDeliveryDate())) {
						json.put("expectedDeliveryDate", deliveryHandler.getDeliveryDate());
					} else {
						json.put("expectedDeliveryDate", "");
					}

					// The cost is sent only for valid pricing; otherwise an empty string is sent.
					json.put("expectedPrice", (pricing!=null && pricing.isValid()) ? pricing.getCost() : "" );
					if(FeatureFlags.isOrderUuidEnabled()){
						json.put("truckUUID", order.getTruckUUID());
					}

					if (pricing != null
							&& pricing.isValid()
							&& pricing.getSelectedFreeGoods() != null
							&& pricing.getSelectedFreeGoods().size() > 0) {
						json.put("selectedFreeGoods", buildSelectedFreeGoodsJson(pricing.getSelectedFreeGoods()));
					}

					if(FeatureFlags.isAlwaysDisplayPoNumberEnabled()) {
						json.put("poNumber",order.getPoNumber());
						if(StringUtils2.isNotEmpty(order.getPoDate())){
							json.put("poDate", DateUtils.formatDate(DateUtils.parseDate(order.getPoDate()),"yyyy-MM-dd HH:mm:ss"));
						}
					}
					// This runs after the block above and reuses the same key, so when both flags
					// are on poNumber becomes a single space. Any poDate set above stays.
					if (FeatureFlags.isDefaultPoNumberEnabled()) {
						json.put("poNumber", " ");
					}

					if (StringUtils2.isNotEmpty(order.getNote())) {
						json.put("note", order.getNote());
					} else {
						json.put("note", "");
					}

					if(AppConfig.isEnabled("IS_PAYMENT_OPTIONS_SUPPORTED")) {
						// The payment method is always sent in this block. The term is added only
						// when the condition asks for it, and interest only when it is non-null
						// and non-zero.
						final PaymentCondition condition = paymentHandler.getPaymentConditionOrDefault(session, order);
						final String paymentMethod = condition.getPaymentMethod();

						ErrorLogger.logDebug(paymentMethod);
						json.put("paymentMethod", paymentMethod);

						if(condition.shouldIncludePaymentTerm()){
							json.put("paymentTerm",condition.getPaymentTermDays());
						}
						if(order.getPricing().getInterestAmount() != null
								&& order.getPricing().getInterestAmount().doubleValue() != 0.0) {
							json.put("interestAmount",order.getPricing().getInterestAmount());
						}
					}

					// From here the code reads the order's own pricing. expectedPrice and
					// selectedFreeGoods above come from the pricing argument.
					if(!order.getPricing().getOrderCoupons().isEmpty()) {
						json.put("orderCoupons", couponsJson(order.getPricing().getOrderCoupons()));
					}

					if(!order.getPricing().getOrderCombos().isEmpty()) {
						json.put("orderCombos", new ComboQuantityUtil().buildCombosJson(order.getPricing().getOrderCombos(), session));
					}

					// Without a delivery window the field is sent as an empty string, and the
					// delivery date is not used.
					final DeliveryWindow deliveryWindow = deliveryHandler.getDeliveryWindow(itemRepository);
					if (deliveryWindow != null) {
						json.put("deliveryWindowID",
								joinDeliveryWindowId(deliveryHandler.getDeliveryDate(), deliveryWindow.getDeliveryWindowID()));
					} else {
						json.put("deliveryWindowID","");
					}

					if(FeatureFlags.isOrderServicePaymentInformationEnabled()){
						json.put("cost",order.getPricing().getCost());
						json.put("taxAmount",order.getPricing().getTaxAmount());
						json.put("discountAmount",order.getPricing().getDiscountAmount());
					}

					// putOpt leaves the key out when the delivery center id is null.
					json.putOpt("deliveryCenter", BaseUserHandler.getSelectedAccount(session).getDeliveryCenterId());

					if (isFreeGoodSelectionAvailable(pricing)) {
						json.put("freeGoodsSelection", buildFreeGoodSelectionsJson(order.getRealmListFreeGoodSelectionPicked()));
					}

					// The deposit is sent as a string, through String.valueOf.
					json.put("deposit", String.valueOf(order.getPricing().getDepositAmount()));
					// These three fields come from the pricing argument and are sent only when it
					// is non-null.
					if (pricing != null) {
						json.put("chargeAmount", pricing.getChargeAmount());
						json.put("extraEmptiesDiscountAmount", pricing.getExtraEmptiesDiscountAmount());
						json.put("loanDeduction", pricing.getLoanDeduction().doubleValue());
					}

				} catch (JSONException e) {
					SDKLogs.Companion.errorWithTag("ApiOrderService", e.getMessage(), e);
				}

				SDKLogs.Companion.verboseWithTag("ApiOrderService", "orderSubmissionOrderItems=%s", json);
				// The logging callback from createOrderCallback and the caller's callback are both
				// given to PostResponseCallback.
				PostResponseCallback<Order> postResponseApiCallback
						= new PostResponseCallback<>(Order.class, createOrderCallback(), callback);

				String url = getOrderSubmissionUrl();

				// Headers from the delivery header value and the selected customer id, plus the
				// required query keys, are sent only for a configured truck URL without
				// "/facade/". Every other case, including the default "orders" URL, uses a plain
				// post.
				if (hasTruckOrderSubmission() && !url.contains("/facade/")) {
					this.apiClient.postWithHeaders(url,json,postResponseApiCallback,
							buildHeaders(deliveryHandler.getHeaderValue(),
									BaseUserHandler.getSelectedCustId(session)),requiredQueryKeys());
				}else {
					this.apiClient.post(url, json, postResponseApiCallback);
				}
		} else {
			callback.onResponse(null, new Exception("No Items in Order"), null, null);
		}

	}

	@Override
	public void fetchOrders(LocalDatabase session,
			ApiCallback<ArrayList<Order>> apiCallback) {
		// The default call asks for page 1 with a limit of 2000 and no date range.
		this.fetchOrders(session, 1, 2000, true, apiCallback, false);
	}

	public void fetchOrders(LocalDatabase session, int page, int limit, boolean includeTracking,
			ApiCallback<ArrayList<Order>> apiCallback, boolean shouldUseStartDate) {
		String url = buildUrl("orders");

		final String invoiceType = this.invoiceTypeHelper.getInvoiceTypeId(session);
		if (StringUtils2.isNotEmpty(invoiceType)) {
			url = appendParam(url, "invoiceType", invoiceType);
		}
		// A page or limit of 0 leaves that parameter out of the URL.
		if (page != 0) {
			url = appendIntParam(url, "page", page);
		}
		if (limit != 0) {
			url = appendIntParam(url, "limit", limit);
		}

		if (shouldUseStartDate) {

			// The start date is a fixed value in the code and the end date is now. Both are
			// formatted as month/day/year in the device's default time zone.
			String format = "MM/dd/yyyy";
			SimpleDateFormat formater = new SimpleDateFormat(format);

			DateTime startDate = new DateTime(1969, 12, 31, 0, 00);
			DateTime endDate = new DateTime();

			url = appendParam(url, "startDate", formater.format(startDate.toDate()));
			url = appendParam(url, "endDate", formater.format(endDate.toDate()));

		}

		passThrough(url);
		final ListRequest<Order> orderListCallback = createOrderListCallback(session,apiCallback);

		// Only for page 0, the consumer is set again to the recent-orders deleter, on the same
		// request object returned above.
		if (page == 0) {
			orderListCallback.setArrayConsumer(createRecentOrdersDeleter(session));
		}

		this.apiClient.fetchList(url, orderListCallback, Order.class,true);

	}

	private String passThrough(String orderHistory) {


		return orderHistory;
	}

	@Override
	public void fetchSuggestedOrder(LocalDatabaseHelper repository, LocalDatabase session,
			ApiCallback<SuggestedOrder> apiCallback) {
		String suggestedOrdersUrl  = appendInvoiceType("orders/suggested", invoiceTypeHelper.getInvoiceTypeId(session));

		// The JSON consumer runs on the raw object before it is parsed. It adds the fixed id
		// "suggestedOrder", so every response carries the same id value.
		final ObjectResponseCallback<SuggestedOrder> objectResponseCallback = new ObjectResponseCallback<SuggestedOrder>(SuggestedOrder.class, session, apiCallback);
		objectResponseCallback.setJsonConsumer(new ObjectResponseCallback.JSONObjectConsumer() {
			@Override
			public void accept(JSONObject suggestedOrderJson) {
				try {
					suggestedOrderJson.put("computed_suggestedOrderId", "suggestedOrder");

				} catch (JSONException e) {
					SDKLogs.Companion.errorWithTag("ApiOrderService", "Unable to add the ID to the suggestedOrderObject.", e);
				}
			}
		});
		objectResponseCallback.setResultListener(new ObjectResponseCallback.PricingResultListener<SuggestedOrder>() {
			@Override
			public void onResult(SuggestedOrder object) {
				// The selected account's suggested items are cleared and then refilled from the
				// response in order, so items from an earlier fetch do not remain.
				Account selectedAccount = repository.getAccount(session, BaseUserHandler.getSelectedCustId(session));

				selectedAccount.getSuggestedOrderItems().clear();
				for (SuggestedOrderItem item : object.getSuggestedOrderItems()) {
					selectedAccount.getSuggestedOrderItems().add(item);
				}
			}
		});
		this.apiClient.fetchObject(suggestedOrdersUrl, objectResponseCallback, SuggestedOrder.class);
	}
}
