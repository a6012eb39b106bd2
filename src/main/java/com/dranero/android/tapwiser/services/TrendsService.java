/*
 * Fetches trends. fetchList resolves the trends path through buildUrl and issues a GET, with the
 * response going to a ListRequest for Trend that is bound to the given data session and holds the
 * caller's callback.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Trend;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.services.contracts.TrendService;

import java.util.ArrayList;

public class TrendsService extends ApiRequestHelper implements TrendService {

    public TrendsService(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
	public void fetchList(LocalDatabase dataSession, ApiCallback<ArrayList<Trend>> callback) {
        String url = buildUrl("trends");

		apiClient.get(url, new ListRequest<>(Trend.class, callback, dataSession), Trend.class, true);
	}
}
