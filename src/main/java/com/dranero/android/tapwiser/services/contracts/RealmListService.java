package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import io.realm.RealmModel;

import java.util.ArrayList;

/**
 * Generic list fetch for Realm model types, returning results through the callback.
 */
public interface RealmListService<T extends RealmModel> {

    void fetchList(LocalDatabase realm, ApiCallback<ArrayList<T>> callback);

}
