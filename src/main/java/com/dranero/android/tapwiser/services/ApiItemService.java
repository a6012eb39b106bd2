/*
 * Loads catalog items for the session's selected account, either as a callback or as an rx
 * Observable. Every URL carries the account's invoice type from the AccountDeliveryHelper. When
 * remote config enables a catalog service, the global base URL in TapApplication is swapped for
 * that call and restored right after. The list and single-item requests are parsed into Item
 * models through ListRequest and ObjectResponseCallback, which are given the session.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi.AppApiConfigs;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.services.api.ObjectResponseCallback;
import com.dranero.android.tapwiser.services.contracts.ItemService;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ApiItemService extends ApiRequestHelper implements ItemService {
	/**
	 * Supplies the invoice type id that is appended to every item URL built here.
	 */
	protected AccountDeliveryHelper itemHelper;

	protected NetschedulerHandler handler;

	public ApiItemService(ApiClient apiClient, AccountDeliveryHelper helper, NetschedulerHandler handler) {
		super(apiClient);
		this.itemHelper = helper;
		this.handler = handler;
	}

	// Temporarily switches the base url to the catalog service when it is configured
	private void fetchItems(LocalDatabase session,  ApiCallback<ArrayList<Item>> callback, String url, String itransactionType) {
		// The catalog URL is read again on each call, so a remote config change applies to the
		// next request.
		final String catalogMsUrl = FeatureConfigurationHelper.getCatalogMsUrl();
		if (isCatalogMsUrlEnabled(catalogMsUrl)) {
			final String baseUrl = TapApplication.getBaseUrl();
			// The base URL is global state in TapApplication, so only the request started between
			// this set and the restore below sees the catalog URL; later requests use the old
			// value again.
			TapApplication.setBaseUrl(catalogMsUrl);
			fetchItemsRequest(session, callback, url, itransactionType);
			TapApplication.setBaseUrl(baseUrl);
		} else {
			fetchItemsRequest(session, callback, url, itransactionType);
		}
	}

	private void fetchItemsRequest(LocalDatabase session, ApiCallback<ArrayList<Item>> callback, String url, String itransactionType) {
		// A null transaction type selects the plain fetchList call, and any other value is passed
		// on through fetchListWithType. fetchItemsForAccount always passes null.
		if(itransactionType == null) {
			ListRequest<Item> listCallback = new ListRequest<Item>(Item.class, callback,session);
			this.apiClient.fetchList(url, listCallback,Item.class,true);
		} else {
			ListRequest<Item> listCallback = new ListRequest<Item>(Item.class, callback,session);
			this.apiClient.fetchListWithType(url,itransactionType, listCallback, Item.class, true);
		}
	}
	private boolean isCatalogMsUrlEnabled(String catalogMsUrl) {
		// All four checks must hold: the remote flag is on, an "items" endpoint is configured, and
		// the URL is non-empty and ends in '/'. A URL with no trailing slash falls back to the
		// default base URL.
		return AppApiConfigs.catalogMSUrlEnabled() && AppApiConfigs.hasEndpoint("items") && !catalogMsUrl.isEmpty() && catalogMsUrl.charAt(catalogMsUrl.length() -1) == '/';
	}

	@Override
	public void fetchItem(LocalDatabase session, String itemId, ApiCallback<Item> apiCallback) {
		// The path is "items/" plus the id, with the invoice type appended by the inherited
		// appendInvoiceType.
		String itemUrl = appendInvoiceType("items/" + itemId, this.itemHelper.getInvoiceTypeId(session));
		final String catalogMsUrl = FeatureConfigurationHelper.getCatalogMsUrl();
		if (isCatalogMsUrlEnabled(catalogMsUrl)) {
			final String baseUrl = TapApplication.getBaseUrl();
			TapApplication.setBaseUrl(catalogMsUrl);
			apiClient.fetchObject(itemUrl, new ObjectResponseCallback<Item>(Item.class, session, apiCallback), Item.class);
			TapApplication.setBaseUrl(baseUrl);
		} else {
			apiClient.fetchObject(itemUrl, new ObjectResponseCallback<Item>(Item.class, session, apiCallback), Item.class);
		}
	}

	@Override
	public void fetchItems(LocalDatabase session, ApiCallback<ArrayList<Item>> apiCallback) {
		// A null request body means no extra query text is added to the items URL.
		this.fetchItemsForAccount(session, null, apiCallback);
	}

	@Override
	public Observable<List<Item>> observeItems(final LocalDatabase session) {
		// The fetch is lazy. Each subscription starts one request, and none starts if the
		// subscriber has already unsubscribed. ItemsResponseHandler turns the callback result into
		// onNext/onCompleted or onError.
		return Observable.create(subscriber -> {
			if (subscriber.isUnsubscribed()) {
				return;
			}
			ApiCallback<ArrayList<Item>> itemsCallback = new ItemsResponseHandler(ApiItemService.this, subscriber);
			fetchItems(session, itemsCallback);
		});
	}

    public void fetchItemsForAccount(LocalDatabase session, String requestBody,
			ApiCallback<ArrayList<Item>> apiCallback) {
        final String invoiceType = this.itemHelper.getInvoiceTypeId(session);

        String itemsUrl = appendInvoiceType("items", invoiceType);

        // requestBody is raw query text joined after a '&' with no escaping. For example "a=1"
        // makes the URL end in "&a=1" before the promotion flag is added.
        if (requestBody != null) {
            itemsUrl += "&" + requestBody;
        }
        // buildQueryString("promotion2=true") is appended to every items list request.
        itemsUrl = itemsUrl.concat(buildQueryString("promotion2=true"));

        // The premise parameter is added only when the selected account has a non-empty premise.
        if (StringUtils2.isNotEmpty(BaseUserHandler.getSelectedAccount(session).getPremise())) {
            itemsUrl = appendParam(itemsUrl, "premise", BaseUserHandler.getSelectedAccount(session).getPremise());
        }

        fetchItems(session, apiCallback, itemsUrl, null);
    }
}
