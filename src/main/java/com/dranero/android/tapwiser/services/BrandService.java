/*
 * Builds brand request paths from the selected account's premise and the delivery invoice type,
 * then sends them through the shared ApiClient so that ListRequest can parse the replies into
 * Brand lists against the session. When remote config enables the catalog service and its "brands"
 * endpoint, and the catalog URL is non-empty and ends in '/', each request is sent there. It does
 * this by swapping the application-wide base URL around the call and then restoring it. getBrands
 * wraps fetchBrands in an Rx Observable, and fetchBrands is searchBrands with no category.
 * updateBrand and fetchBrandsByCategory share sendRequest for the routing.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi.AppApiConfigs;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Service for basic Brand operations
 */

public class BrandService extends ApiRequestHelper implements com.dranero.android.tapwiser.services.contracts.BrandService {

    /**
     * Supplies the invoice type id that updateBrand and fetchBrandsByCategory append to their
     * paths.
     */
    private final AccountDeliveryHelper deliveryHelper;

    public BrandService(ApiClient apiClient, AccountDeliveryHelper accountDeliveryHelper, NetschedulerHandler ns) {
        // The base class keeps the client as apiClient, and every request in this class goes
        // through it.
        super(apiClient);
        this.deliveryHelper = accountDeliveryHelper;
    }

    /**
     * The query is a relative method path. Both branches make the same getList call, so only the
     * base URL in effect at call time differs. The catalog URL is read fresh on every call, so a
     * remote config change takes effect on the next request.
     */
    private void sendRequest(LocalDatabase session, ApiCallback<List<Brand>> callback, String query) {
        String catalogMsUrl = FeatureConfigurationHelper.getCatalogMsUrl();
        // The base URL must be set before getList and restored after it; without the restore,
        // unrelated requests elsewhere in the app would keep going to the catalog service.
        if (isCatalogEndpointReady(catalogMsUrl)) {
            // Temporarily point the requests at the catalog service, then restore the previous base URL
            String originalApiClientBaseUrl = TapApplication.getBaseUrl();
            TapApplication.setBaseUrl(catalogMsUrl);
            apiClient.getList(query, new ListRequest<>(Brand.class, callback, session), Brand.class, true);
            TapApplication.setBaseUrl(originalApiClientBaseUrl);
        } else {
            apiClient.getList(query, new ListRequest<>(Brand.class, callback, session), Brand.class, true);
        }
    }

    /**
     * All four conditions must hold. The isEmpty test comes before charAt, so an empty URL never
     * reaches charAt(-1). A URL that does not end in '/' makes the request fall back to the
     * default base URL.
     */
    private boolean isCatalogEndpointReady(String catalogMSUrl) {
        return AppApiConfigs.catalogMSUrlEnabled() && AppApiConfigs.hasEndpoint("brands")
            && !catalogMSUrl.isEmpty() && catalogMSUrl.charAt(catalogMSUrl.length() - 1) == '/';
    }

    /**
     * Fetches the Brand data and observes it as an observable.
     */
    @Override
    public Observable<List<Brand>> getBrands(LocalDatabase session) {
        // The Observable is cold: each subscription starts a new network fetch. A subscriber that
        // has already unsubscribed gets no request at all.
        return Observable.create((Subscriber<? super List<Brand>> subscriber) -> {
                             if (subscriber.isUnsubscribed()) {
                                 return;
                             }
                             // The callback is given this service and the subscriber, which
                             // connects the fetch result to the Rx stream.
                             fetchBrands(session, new BrandsResponseCallback(this, subscriber));
                         });
    }

    /**
     * Fetches the Brand data for an optional category
     */
    @Override
    public void searchBrands(LocalDatabase session, String categoryId, ApiCallback<ArrayList<Brand>> callback) {
        // The category id is inserted with String.format, which does not URL-encode it; for
        // example, 12 adds "&categoryID=12".
        String url = buildUrl("brands");
        if (categoryId != null) {
            url = url.concat(String.format("&categoryID=%s", categoryId));
        }

        // Premise is added only when an account is selected and its premise is non-empty. Here the
        // key is "premise", while updateBrand sends the same value as "currentAccount".
        Account selectedAccount = BaseUserHandler.getSelectedAccount(session);
        if (selectedAccount != null && StringUtils2.isNotEmpty(selectedAccount.getPremise())) {
            url = appendParam(url, "premise", selectedAccount.getPremise());
        }

        String catalogMsUrl = FeatureConfigurationHelper.getCatalogMsUrl();
        // The routing is the same as in sendRequest, but it is written inline because this
        // callback is typed ApiCallback<ArrayList<Brand>>, which sendRequest's List<Brand>
        // parameter does not accept.
        if (isCatalogEndpointReady(catalogMsUrl)) {
            String originalApiClientBaseUrl = TapApplication.getBaseUrl();
            TapApplication.setBaseUrl(catalogMsUrl);
            apiClient.getList(url, new ListRequest<>(Brand.class, callback, session), Brand.class, true);
            TapApplication.setBaseUrl(originalApiClientBaseUrl);
        } else {
            apiClient.getList(url, new ListRequest<>(Brand.class, callback, session), Brand.class, true);
        }
    }

    @Override
    public void fetchBrands(LocalDatabase session, ApiCallback<ArrayList<Brand>> callback) {
        // A null category means searchBrands adds no categoryID parameter.
        searchBrands(session, null, callback);
    }

    /**
     * Get a brand based from the brand id.
     *
     * @param session   Session of the application.
     * @param brand     Brand to be fetched
     * @param callback  this is the response callback
     */
    @Override
    public void updateBrand(LocalDatabase session,  Brand brand, ApiCallback<List<Brand>> callback) {
        // The brand must be non-null, and its id goes into the path; for example, id 42 gives
        // "brands/42", to which the invoice type is then appended. Unlike searchBrands, this path
        // is not passed through buildUrl.
        String methodUrl = "brands/" + brand.getBrandID();
        methodUrl = appendInvoiceType(methodUrl, deliveryHelper.getInvoiceTypeId(session));

        Account selectedAccount = BaseUserHandler.getSelectedAccount(session);
        if (selectedAccount != null && StringUtils2.isNotEmpty(selectedAccount.getPremise())) {
            methodUrl = appendParam(methodUrl, "currentAccount", selectedAccount.getPremise());
        }
        sendRequest(session, callback, methodUrl);
    }

    /*
     * Public methods for getting brand given category
     */

    @Override
    public void fetchBrandsByCategory(LocalDatabase session, String COMPOSITE_CATEGORY_ID, ApiCallback<List<Brand>> callback
    ) {
        // The category id fills the same "brands/<id>" path shape that updateBrand uses for a
        // brand id. The difference is that the premise goes under the "premise" key rather than
        // "currentAccount".
        String methodUrl = "brands/" + COMPOSITE_CATEGORY_ID;
        methodUrl = appendInvoiceType(methodUrl, deliveryHelper.getInvoiceTypeId(session));

        Account selectedAccount = BaseUserHandler.getSelectedAccount(session);
        if (selectedAccount != null && StringUtils2.isNotEmpty(selectedAccount.getPremise())) {
            methodUrl = appendParam(methodUrl, "premise", selectedAccount.getPremise());
        }

        sendRequest(session, callback, methodUrl);
    }

}
