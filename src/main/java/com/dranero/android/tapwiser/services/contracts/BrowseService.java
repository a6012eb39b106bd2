/*
 * Exposes browse data in two forms, a callback fetch and an rx Observable, and both take the same
 * shouldReconcile flag.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.respones.BrowseResponse;

import rx.Observable;

public interface BrowseService {

    void fetchBrowse(LocalDatabase realm, boolean shouldReconcile, ApiCallback<BrowseResponse> callback);

    Observable<BrowseResponse> observeBrowse(LocalDatabase realm, boolean shouldReconcile);
}
