/*
 * Fetches discounts for the current invoice type with the promotion flag set, and replaces the
 * discounts stored in the session. Before any new discounts are saved, the ListRequest gets a
 * persist callback that empties the discount lists on every stored Pricing and Price and deletes
 * all Discount rows. Requests go to the catalog service when remote config enables its "discounts"
 * endpoint, with the base URL switched around the call. observeDiscounts exposes the fetch as an
 * Observable through DiscountSubscriber.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi.AppApiConfigs;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Service for basic Discount operations
 */

public class DiscountService extends ApiRequestHelper implements com.dranero.android.tapwiser.services.contracts.DiscountService {

    /**
     * This is the query parameter name, always sent with the value "true". It is public and
     * non-final, so changing it changes the key on later requests.
     */
    public String promotionKey = "promotion2";

    private final AccountDeliveryHelper deliveryHelper;

    public DiscountService(ApiClient apiClient, AccountDeliveryHelper accountDeliveryHelper) {
        super(apiClient);
        this.deliveryHelper = accountDeliveryHelper;
    }

    private boolean isDiscountEndpointReady(String catalogMSUrl) {
        return AppApiConfigs.catalogMSUrlEnabled() && AppApiConfigs.hasEndpoint("discounts")
            && !catalogMSUrl.isEmpty() && catalogMSUrl.charAt(catalogMSUrl.length() - 1) == '/';
    }

    /**
     * Fetches the Discount for the specific account.
     *
     * @param callback For returning the discounts for the account.
     */
    @Override
    public void fetchDiscounts(LocalDatabase session, ApiCallback<ArrayList<Discount>> callback) {
        // The path stays relative and is not passed through buildUrl; the invoice type is appended
        // first, then the promotion flag.
        String methodUrl = "discounts";
        methodUrl = appendInvoiceType(methodUrl, deliveryHelper.getInvoiceTypeId(session));
        methodUrl = this.appendParam(methodUrl, promotionKey, "true");

        ListRequest aCallback = new ListRequest<>(Discount.class, callback, session);
        // The persist callback ignores the array it receives. It iterates over copies of the
        // findAll results, so clearing lists does not change the collection being looped over.
        aCallback.setPersistCallback(array -> {
            for (Pricing price : new ArrayList<>(session.findAll(Pricing.class)))
             {
                if (price.getDiscounts() != null)
                {
                    price.getDiscounts().clear();
                }
            }
            //Clear discount from price objects for completely new applied discounts
            for (Price price : new ArrayList<>(session.findAll(Price.class)))
            {
                if (price.getDiscounts() != null)
                {
                    price.getDiscounts().clear();
                }
            }
            // The lists on Pricing and Price are cleared before the Discount rows are deleted, so
            // no stored price is left pointing at a deleted discount.
            session.deleteAll(Discount.class);
        });

        String catalogMsUrl = FeatureConfigurationHelper.getCatalogMsUrl();
        // The base URL is restored right after getList, so the catalog URL is in effect only for
        // this request.
        if (isDiscountEndpointReady(catalogMsUrl)) {
            // Temporarily point the request at the catalog service, then restore the previous base URL
            String originalApiClientBaseUrl = TapApplication.getBaseUrl();
            TapApplication.setBaseUrl(catalogMsUrl);
            apiClient.getList(methodUrl, aCallback, Discount.class, true);
            TapApplication.setBaseUrl(originalApiClientBaseUrl);
        } else {
            apiClient.getList(methodUrl, aCallback, Discount.class, true);
        }
    }

    /**
     * Observes a stream of the discount data.
     */
    @Override
    public Observable<List<Discount>> observeDiscounts(LocalDatabase session) {
        // The Observable is cold, so each subscription refetches. Because of the persist callback,
        // each fetch also replaces the stored discounts.
        return Observable.create((Subscriber<? super List<Discount>> subscriber) -> {
                             if (subscriber.isUnsubscribed()) {
                                 return;
                             }
                             fetchDiscounts(session, new DiscountSubscriber(this, subscriber));
                         });
    }

}
