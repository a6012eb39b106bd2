/*
 * Wraps the account endpoints: refreshing a selected account's stored credit, loading delivery
 * windows (in general or for one order), reloading an account through the selection repository,
 * and fetching free goods. Every URL is built by the inherited buildUrl, which adds the client id
 * and secret as the query string. Delivery-window requests use a configured truck endpoint
 * template when remote config has one, and the accounts path otherwise. Results reach callers only
 * through their callbacks. The free-goods JSON is parsed here by hand into Item, Price and
 * Packaging objects.
 */
package com.dranero.android.tapwiser.services;

import androidx.annotation.NonNull;

import com.dranero.account_selection.repository.AccountSelectionRepository;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.selectAccount.AccountSelectionUtils;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.api.DeliveryWindowCallback;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.services.respones.AccountResponse;
import com.dranero.android.tapwiser.services.respones.FreeGoodResponse;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountService2 extends ApiRequestHelper implements com.dranero.android.tapwiser.services.accounts.AccountService2 {

    /**
     * Supplies the auth token for the header-based delivery-windows request.
     */
    protected final NetschedulerHandler accountHandler;
    /**
     * Parses the fetched account JSON into the Realm store inside selectAccount's transaction.
     */
    protected final UserHelper accountStore;
    /**
     * Computes the order case equivalency sent with fetchDeliveryWindowsForOrder.
     */
    private final OrderHelper pricingHelper;

    public AccountService2(ApiClient apiClient, NetschedulerHandler accountHandler,
                           OrderHelper pricingHelper, UserHelper accountStore) {
        super(apiClient);

        this.accountHandler = accountHandler;
        this.pricingHelper = pricingHelper;
        this.accountStore = accountStore;
    }

    /**
     * Both this and getTruckEndpoints read remote config on every call, so endpoint changes apply to
     * the next request.
     */
    private String getApiBaseUrl() {
        return FeatureConfigurationHelper.getMetadataConfiguration().getApiBaseURL();

    }

    private TruckEndpoints getTruckEndpoints() {
        return FeatureConfigurationHelper.getTruckConfiguration()
                .getEndpoints();
    }

    @Override
    public void selectAccount(LocalDatabaseHelper itemRepository, LocalDatabase session, String accountId) {
        // Fetches the account and updates the stored credit information
        String url = accountUrl(accountId);
        ApiCallback<Account> callback = new ApiCallback<Account>(Account.class) {
            @Override
            public void onTimeout() {

            }

            @Override
            public void onResult(Account result, Throwable exception, String responseMessage, ApiResponse response) {
                if (result != null) {
                    // Reads the stored account before the transaction so that its credit balance
                    // and total credit can be overwritten with the fetched values in the same
                    // write. When nothing is stored for this id, only the parsed response data is
                    // written.
                    Account previousAccount = itemRepository.getAccount(session, accountId);

                    RealmHelper.executeTransaction(realm -> {
                        accountStore.parseAccount(response.getData(), realm);

                        if (previousAccount != null) {
                            previousAccount.setCreditBalance(result.getCreditBalance());
                            previousAccount.setTotalCredit(result.getTotalCredit());
                        }
                    });
                    SDKLogs.instance.verboseWithTag("APIAccountService", "updates users credit information successfully.");
                } else {
                    // A null result writes nothing to the store; the request's exception is only
                    // logged.
                    SDKLogs.instance.errorWithTag("APIAccountService", "unable to update users credit information", exception);
                }
            }
        };

        apiClient.requestObject(url, callback);
    }

    protected String accountUrl(String endpoint) {
        // For example, accountId "123" becomes "accounts/123?<client id>&<client secret>". Any
        // suffix such as "/deliveryWindows" must be joined to the id before this call, so that it
        // lands before the "?".
        return buildUrl("accounts/" + endpoint);
    }

    @NonNull
    private String buildDeliveryWindowsUrl(String accountId) {
        if (hasDeliveryWindowsEndpoint()) {
            // The configured template carries %apiBaseUrl% and %accountId% placeholders. Both are
            // replaced on every call with the current remote-config base URL and the given account
            // id.
            return getTruckEndpoints().getDeliveryWindows()
                    .replace("%apiBaseUrl%", getApiBaseUrl()).replace("%accountId%", accountId);
        }

        // Used when no template is configured, giving "accounts/<id>/deliveryWindows?<client
        // id>&<client secret>".
        return accountUrl(accountId + "/deliveryWindows");
    }

    @Override
    public void fetchDeliveryWindows(LocalDatabase session, final String accountId, final ApiCallback<ArrayList<DeliveryWindow>> callback) {
        DeliveryWindowCallback customCallback = new DeliveryWindowCallback(callback);
        String url = buildDeliveryWindowsUrl(accountId);

        // Headers and the required query keys are sent only for a configured endpoint whose URL
        // has no "/facade/" segment. The headers carry the auth token and the selected customer
        // id. Facade URLs and the accounts path go through the plain list request instead.
        if (hasDeliveryWindowsEndpoint() && !url.contains("/facade/")) {
            apiClient.requestListWithHeaders(url, customCallback, DeliveryWindow.class, true, this.buildHeaders(accountHandler.getAuthToken(), BaseUserHandler.getSelectedCustId(session)), this.requiredQueryKeys());

        } else {
            apiClient.requestList(url, customCallback, DeliveryWindow.class, true);
        }
    }

    private boolean hasDeliveryWindowsEndpoint() {
        TruckEndpoints endpoints = getTruckEndpoints();

        // True only when the endpoints object exists and its delivery-windows template is non-null
        // and non-empty.
        return endpoints != null && endpoints.getDeliveryWindows() != null && !endpoints.getDeliveryWindows().isEmpty();
    }

    @Override
    public void updateAccount(LocalDatabase session, Account account, ApiCallback<AccountResponse> callback) {

        try {
            // Looks up the current user's accounts against the loaded response, then reports
            // success with every argument null. The caller therefore gets no AccountResponse back,
            // only the bothNull success signal. A load failure passes the throwable and its
            // localized message.
            AccountSelectionRepository.getInstance().loadAccount(account.getCustID(), null, accountResponse -> {

                AccountSelectionUtils.findMatchingAccount(BaseUserHandler.loadCurrentUser(session).getAccounts(), accountResponse);

                callback.onResult(null, null, null, null);
                return null;
            }, throwable -> {
                callback.onResult(null, throwable, throwable.getLocalizedMessage(), null);
                return null;
            });

        } catch (IllegalStateException e) {
            // Catches an IllegalStateException thrown synchronously while starting the load, and
            // reports it to the caller the same way as an asynchronous failure.
            SDKLogs.instance.error(e.getLocalizedMessage(), e);
            callback.onResult(null, e, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void fetchFreeGoods(String accountId, final ApiCallback<List<FreeGoodResponse>> completionHandler) {
        String url = accountUrl(accountId + "/freeGoods");
        ApiCallback callback = new ApiCallback<JSONArray>(JSONArray.class) {
            @Override
            public void onTimeout() {
                completionHandler.onTimeout();
            }

            @Override
            public void onResult(JSONArray result, Throwable exception, String responseMessage, ApiResponse response) {
                if (result == null) {
                    // A null result is passed on with the request's exception and message.
                    completionHandler.onResult(null, exception, responseMessage, response);
                } else {

                    // A single JSONException anywhere in the array fails the whole result: the
                    // handler gets a null list with the exception. Missing required keys cause
                    // this, since getString and getInt throw on them.
                    List<FreeGoodResponse> freeGoodResponses = null;

                    try {
                        freeGoodResponses = new ArrayList<>();

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject = result.getJSONObject(i);
                            FreeGoodResponse freeGoodResponse = new FreeGoodResponse();
                            freeGoodResponse.setFreeGoodID(jsonObject.getString("freeGoodID"));
                            freeGoodResponse.setRemainingAmount(jsonObject.getInt("remainingAmount"));

                            ArrayList<Item> responseItems = new ArrayList<>();
                            JSONArray responseItemsArray = jsonObject.getJSONArray("items");
                            freeGoodResponse.setPricingCondition(jsonObject.getInt("pricingCondition"));

                            for (int j = 0; j < responseItemsArray.length(); j++) {
                                JSONObject jsonItem = responseItemsArray.getJSONObject(j);
                                Item item = new Item();
                                item.setItemID(jsonItem.getString("itemID"));
                                item.setBrandID(jsonItem.getString("brandID"));
                                item.setBrandName(jsonItem.getString("brandName"));
                                item.setName(jsonItem.getString("name"));
                                item.setIsFreeGood(true);
                                // Each parsed item is marked as a free good and linked to the free
                                // good that contains it, by that free good's ID.
                                item.setFreeGoodID(freeGoodResponse.getFreeGoodID());

                                JSONObject priceObject = jsonItem.getJSONObject("price");
                                Price price = new Price();
                                price.setPriceID(priceObject.getString("priceID"));
                                // The unit price is parsed as a double and narrowed to float.
                                price.setUnitPrice((float) priceObject.getDouble("unitPrice"));
                                item.setPrice(price);

                                JSONObject packagingObject = jsonItem.getJSONObject("package");
                                Packaging packaging = new Packaging();
                                packaging.setPackageID(packagingObject.getString("packageID"));
                                // Boolean.valueOf gives true only for the text "true" in any
                                // letter case; any other text gives false.
                                packaging.setReturnable(Boolean.valueOf(packagingObject.getString("returnable")));
                                packaging.setName(packagingObject.getString("name"));

                                // imageURL is the one optional packaging field. Every other field
                                // read here must be present.
                                if (packagingObject.has("imageURL")) {
                                    packaging.setImageURL(packagingObject.getString("imageURL"));
                                }

                                packaging.setItemCount(packagingObject.getInt("itemCount"));
                                packaging.setItemSize(packagingObject.getInt("itemSize"));
                                packaging.setUnitCount(packagingObject.getInt("unitCount"));
                                packaging.setUnitOfMeasurement(packagingObject.getString("unitOfMeasurement"));
                                packaging.setContainerName(packagingObject.getString("containerName"));
                                packaging.setCaseEquivalency(packagingObject.getInt("caseEquivalency"));
                                item.setPackaging(packaging);

                                responseItems.add(item);
                            }

                            freeGoodResponse.setItems(responseItems);

                            freeGoodResponses.add(freeGoodResponse);
                        }
                    } catch (JSONException e) {
                        ErrorLogger.logException(e);
                        freeGoodResponses = null;
                        completionHandler.onResult(freeGoodResponses, e, e.getLocalizedMessage(), response);
                        return;
                    }

                    // Success carries a null exception and a null message, matching the bothNull
                    // convention.
                    completionHandler.onResult(freeGoodResponses, null, null, response);
                }
            }
        };

        apiClient.requestObject(url, callback);
    }

    @Override
    public void fetchDeliveryWindowsForOrder(LocalDatabaseHelper itemRepository, LocalDatabase session,
                                             String accountId, Order order, ApiCallback<ArrayList<DeliveryWindow>> callback) {
        String url = accountUrl(accountId + "/deliveryWindows");
        // The order's case equivalency comes from the pricing helper.
        float deliveryOrderCaseEquivalency = pricingHelper.getOrderCaseEquivalency(itemRepository, session, order);
        ErrorLogger.checkValue(deliveryOrderCaseEquivalency);
        // Pickup case equivalency is always sent as 0.
        final int pickupOrderCaseEquivalency = 0;
        // buildUrl has already added "?", so these "&" parameters join the query. For example,
        // 12.5 gives
        // "accounts/7/deliveryWindows?<id>&<secret>&deliveryCaseEquivalency=12.5&pickupCaseEquivalency=0".
        url = appendFloatParam(url, "deliveryCaseEquivalency", deliveryOrderCaseEquivalency);
        url = appendIntParam(url, "pickupCaseEquivalency", pickupOrderCaseEquivalency);
        // Always uses the legacy accounts path, even when a configured delivery-windows endpoint
        // exists. The windows are stored, as fetchDeliveryWindows stores them, for the delivery
        // date screen that opens next.
        apiClient.requestList(url, new ListRequest<>(DeliveryWindow.class, new DeliveryWindowCallback(callback), session), DeliveryWindow.class, true);
    }
}
