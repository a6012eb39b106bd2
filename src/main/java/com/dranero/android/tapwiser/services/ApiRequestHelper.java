/*
 * Provides the shared base for the API services. It builds request URLs with the client id and
 * secret in the query, appends "&name=value" parameters, and creates the header maps and query-key
 * lists used by header-based endpoints. It also turns the current truck order into request JSON:
 * order items, free goods, empties and coupons. Which parts are included depends on app config,
 * feature flags and remote truck config. The static netPricing flag is shared by every instance
 * and decides which price goes into each order item.
 */
package com.dranero.android.tapwiser.services;

import androidx.annotation.NonNull;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Coupon;
import com.dranero.android.tapwiser.model.EmptiesList;
import com.dranero.android.tapwiser.model.Empty;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remoteconfig.features.FeatureConfigurationHelper;

public class ApiRequestHelper {

    private static final String TAG = "q0";
    /**
     * Set through setNetPricing. Because it is static, the value applies to every helper instance,
     * and orderItemsJson passes it to getPrice.
     */
    private static boolean netPricing;
    private FeatureFlags featureSwitches;
    protected final ApiClient apiClient;

    public ApiRequestHelper(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @NonNull
    private JSONArray freeGoodsJson(LocalDatabase session, ArrayList<OrderItem> freeGoods, OrderHelper orderHelper) {
        JSONArray freeGoodsJson = new JSONArray();

        for (OrderItem freeGood : freeGoods) {
            JSONObject freeGoodJson = new JSONObject();

            try {
                // The cast drops any fraction before the value is stored as a float; for example,
                // 2.7 is sent as 2.0.
                float count = (int) freeGood.getItemCount();

                // The first nine characters of the item id are dropped. An id shorter than nine
                // characters throws StringIndexOutOfBoundsException, which the JSONException
                // handler below does not catch.
                freeGoodJson.put("itemID", freeGood.getItem().getItemID().substring(9));
                freeGoodJson.put("itemCount", count);
                // The pricing condition is sent as a string, not a number.
                freeGoodJson.put("pricingCondition", String.valueOf(orderHelper.getFreeGoodPricingCondition(session, freeGood.getItem().getFreeGoodID())));

                freeGoodsJson.put(freeGoodJson);
            } catch (JSONException e) {
                // A free good that fails to serialize is left out; the others are still added.
                e.printStackTrace();
            }
        }

        return freeGoodsJson;
    }

    @NonNull
    private JSONArray emptiesJson(Empty empty) {
        JSONArray emptyArray = new JSONArray();
        // A missing Empty yields an empty array, not null.
        if (empty == null) {
            return emptyArray;
        }
        List<EmptiesList> emptiesList = empty.getEmptiesList();
        for (EmptiesList emptiesList1 : emptiesList) {
            JSONObject emptyListObj = new JSONObject();
            try {
                emptyListObj.put("groupId", emptiesList1.getGroupId());
                emptyListObj.put("quantity", emptiesList1.getQuantity());
                emptyArray.put(emptyListObj);
            } catch (JSONException e) {
                SDKLogs.instance.warn(TAG, "unable to find empties list");
            }
        }
        return emptyArray;
    }

    protected String appendFloatParam(@NonNull String base, @NonNull String column, float value) {
        // String.valueOf formats the float, so 1f is sent as "1.0".
        return appendParam(base, column, String.valueOf(value));
    }

    protected String appendIntParam(@NonNull String base, @NonNull String column, int value) {
        return appendParam(base, column, String.valueOf(value));
    }

    protected String appendParam(@NonNull String base, @NonNull String column, String value) {
        ErrorLogger.checkNotNull(base);
        ErrorLogger.checkNotNull(column);

        // A null or empty value leaves the URL unchanged. Otherwise "&column=value" is appended
        // with no URL encoding. The leading "&" assumes that base already has a query, as buildUrl
        // output always does.
        if (StringUtils2.isEmpty(value)) {
            return base;
        }

        return base.concat(String.format("&%s=%s", column, value));
    }

    /**
     * Builds the url for base and appends the invoiceType param if it is not empty
     *
     * @return appended url with invoiceType param
     * @precondition base != null
     */
    String appendInvoiceType(@NonNull String base, String invoiceType) {
        ErrorLogger.checkNotNull(base);

        String tempInvoiceType = invoiceType;
        String completeUrl = buildUrl(base);
        completeUrl = appendParam(completeUrl, "invoiceType", tempInvoiceType);

        return completeUrl;
    }

    public String buildUrl(@NonNull String base) {
        ErrorLogger.checkNotNull(base);

        // Produces "base?<TAP_CLIENT_ID value>&<TAP_CLIENT_SECRET value>". The config values are
        // inserted as they are, so each is expected to be a complete query segment.
        return String.format("%s?%s&%s", base, AppConfig.getValue("TAP_CLIENT_ID"), AppConfig.getValue("TAP_CLIENT_SECRET"));
    }

    @NonNull
    JSONArray couponsJson(List<Coupon> coupons) {
        JSONArray array = new JSONArray();

        // Only the coupon id is sent per coupon; a coupon that fails to serialize is logged and
        // skipped.
        for (Coupon coupon : coupons) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("couponId", coupon.getCouponId());
                array.put(jsonObject);
            } catch (JSONException e) {
                ErrorLogger.logException(e);
            }
        }

        return array;
    }

    protected Map<String, String> buildHeaders(String token, String accountId) {
        Map<String, String> headers = new java.util.HashMap<>();
        headers.put("Authorization", token);
        headers.put("Content-Type", "application/json");
        headers.put("country", LocaleHelper2.getLocale().getCountry());
        // A new random UUID is made on each call, so every request gets its own trace id. The
        // country comes from the current locale.
        headers.put("requestTraceId", java.util.UUID.randomUUID().toString());
        headers.put("accountId", accountId);

        return headers;

    }

    /**
     * These names are passed to the API client together with the headers, for the header-based
     * delivery-windows request.
     */
    protected List<String> requiredQueryKeys() {
        List<String> keys = new ArrayList<>();
        keys.add("regionID");
        keys.add("custID");
        keys.add("wholesalerID");

        return keys;

    }

    JSONObject buildOrderJson(LocalDatabase session, TruckOrderHandler truckOrderHandler, OrderHelper orderHelper, ArrayList<OrderItem> otherItems, String deliveryDate, boolean isDiscountsAllowed) {

        JSONObject jsonOrder = new JSONObject();
        Order order = truckOrderHandler.getOrder(session);

        // With no current order, the result is an empty JSON object.
        if (order == null)
            return jsonOrder;

        // isMobileApp is always true here, so pricing and discount fields are included whenever
        // discounts are allowed.
        JSONArray orderItemsJson = orderItemsJson(otherItems, true, isDiscountsAllowed, truckOrderHandler);
        JSONArray freeGoodsJson = freeGoodsJson(session, orderHelper.getFreeGoodItems(order), orderHelper);
        JSONArray emptiesJson = emptiesJson(order.getPricing().getEmpty());

        putSafely(jsonOrder, "orderItems", orderItemsJson);

        // The free-goods array is always built, but it is added only when the app config flag is
        // enabled.
        if (AppConfig.isEnabled("TAP_FREE_PRODUCTS_ENABLED")) {
            putSafely(jsonOrder, "freeGoods", freeGoodsJson);
        }

        int emptiesAdditionalQuantity = order.getPricing().getEmptiesAdditionalQuantity();
        // The same quantity is sent under one of two keys, chosen by the default-empties flag.
        if(FeatureFlags.isDefaultEmptiesEnabled()){
            putSafely(jsonOrder, "emptiesQuantity", emptiesAdditionalQuantity);
        }else{
            putSafely(jsonOrder, "emptiesAdditionalQuantity", emptiesAdditionalQuantity);
        }

        if (deliveryDate != null) {
            putSafely(jsonOrder, "deliveryDate", deliveryDate);
        }

        // The empties array is added only when the remote truck config enables empties for
        // collection.
        if (isEmptiesEnabled()) {
            putSafely(jsonOrder, "empties", emptiesJson);
        }
        return jsonOrder;
    }



    void setFeatureSwitches(FeatureFlags featureSwitches) {
        this.featureSwitches = featureSwitches;
    }

    private boolean isEmptiesEnabled() {
        // Missing truck configs count as disabled.
        if(FeatureConfigurationHelper.getTruckConfiguration().getConfigs() != null){
            TruckConfigs configs = FeatureConfigurationHelper.getTruckConfiguration().getConfigs();
            return configs.isEmptiesForCollectionEnabled();
        }
        return false;
    }

    private void putSafely(JSONObject object, String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            // A failed put is logged and the key is left out; the build continues.
            ErrorLogger.logException(e);
        }
    }

    public static void setNetPricing(boolean netPricing) {
        ApiRequestHelper.netPricing = netPricing;
    }

    /**
     * Callbacks treat a result as successful exactly when both the exception and the message are
     * null.
     */
    public static boolean bothNull(Throwable e, String responseMessage) {
        return e == null && responseMessage == null;
    }


    @NonNull
    String buildQueryString(String... extraQueryParams) {
        StringBuilder sb = new StringBuilder();

        if (StringUtils2.hasItems(extraQueryParams)) {
            for (String extraQueryParam : extraQueryParams) {
                // Each parameter is prefixed with "&". For example, ("a=1", "b=2") gives
                // "&a=1&b=2", and no parameters give "".
                sb.append(String.format("&%s", extraQueryParam));
            }
        }

        return sb.toString();
    }

    @NonNull
    private JSONArray orderItemsJson(ArrayList<OrderItem> orderItems, boolean isMobileApp, boolean isDiscountsAllowed, TruckOrderHandler truckOrderHandler) {
        JSONArray orderItemsJson = new JSONArray();
        for (OrderItem orderItem : orderItems) {
            String itemId = orderItem.getItemIDFromItem();

            // Falls back to the linked item's id when the order item has none of its own.
            if (StringUtils2.isEmpty(itemId) && orderItem.getItem() != null) {
                itemId = orderItem.getItem().getItemID();
            }

            // Items with a count of zero or less, or with no id, are not sent.
            if (!(orderItem.getItemCount() > 0) || !StringUtils2.isNotEmpty(itemId)) {
                continue;
            }

            JSONObject orderItemJson = new JSONObject();
            try {
                // putOpt leaves out any null value.
                orderItemJson.putOpt("itemCount", orderItem.getItemCount());
                orderItemJson.putOpt("itemID", itemId);
                orderItemJson.putOpt("groupId", orderItem.getGroupId());
                orderItemJson.putOpt("returnable", orderItem.getItem().isReturnable());

                if (isMobileApp && isDiscountsAllowed) {
                    orderItemJson.putOpt("pricingCondition", orderItem.getPricingCondition());
                    // Sends the rounded net or gross price, depending on the static netPricing
                    // flag.
                    orderItemJson.putOpt("trueUnitPrice", DecimalFormatter.roundCurrency(orderItem.getPrice(netPricing)));

                    if (orderItem.shouldIncludeDiscountPercentage()) {
                        // The discount is sent negated; for example, 1.5 becomes -1.5.
                        orderItemJson.putOpt("discountAmount", orderItem.getDiscountAmount() * -1.0);
                        orderItemJson.putOpt("discountPercentage", orderItem.getDiscountPercentage());
                        orderItemJson.putOpt("unitPrice", (orderItem.getUnitPrice()));
                    }
                    orderItemJson.putOpt("cost", orderItem.getCost());
                    if (StringUtils2.isNotEmpty(orderItem.getPromoNumber())) {
                        orderItemJson.putOpt("promoNumber", orderItem.getPromoNumber());
                    }
                }
                orderItemJson.putOpt("priceList", orderItem.getPriceList());
            } catch (JSONException e) {
                ErrorLogger.logException(e);
            }
            // The object is added even after a JSONException, so it may hold only the keys written
            // before the failure.
            orderItemsJson.put(orderItemJson);
        }

        return orderItemsJson;
    }
}
