/*
 * Streams metadata for one client uuid as an rx Observable.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.services.respones.MetadataResponse;

import rx.Observable;

public interface MetadataService {

    Observable<MetadataResponse> observeMetadata(String clientUuid);

}
