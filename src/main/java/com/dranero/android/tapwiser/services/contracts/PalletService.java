/*
 * Exposes pallets from the given database as an rx Observable list.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Pallet;

import java.util.List;

import rx.Observable;

public interface PalletService {

    Observable<List<Pallet>> observePallets(LocalDatabase realm);

}
