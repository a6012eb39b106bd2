/*
 * Binds RealmListService to Trend and adds no methods of its own.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.model.Trend;

public interface TrendService extends RealmListService<Trend> {

}
