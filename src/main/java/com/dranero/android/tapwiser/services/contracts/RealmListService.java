package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import io.realm.z;

import java.util.ArrayList;

/**
 * Generic list fetch for types bounded by z, returning results through the callback.
 */
public interface RealmListService<T extends z> {

    void fetchList(LocalDatabase realm, ApiCallback<ArrayList<T>> callback);

}
