/*
 * Declares combo category and single combo lookups. These put the callback first and the database
 * last, while the other contracts here that take both put the database first.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.ComboCategory;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.List;

public interface ComboService {

    void fetchComboCategories(ApiCallback<List<ComboCategory>> callback, LocalDatabase realm);

    void fetchComboCategoriesByQuery(ApiCallback<List<ComboCategory>> callback, String query,
            LocalDatabase realm);

    /**
     * Looks up one Combo by its uuid.
     */
    void fetchCombo(ApiCallback<Combo> callback, String comboUuid, LocalDatabase realm);

}
