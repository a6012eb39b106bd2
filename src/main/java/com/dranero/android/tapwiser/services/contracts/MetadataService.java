package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.services.respones.MetadataResponse;

import rx.d;

/**
 * Metadata is observed per client uuid and takes no local database handle.
 */
public interface MetadataService {

    d<MetadataResponse> observeMetadata(String clientUuid);

}
