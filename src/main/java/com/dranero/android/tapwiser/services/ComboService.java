/*
 * Builds combo request URLs from the selected customer id in the session. It sends list requests
 * for combo categories and an object request for a single combo through the shared ApiClient.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.ComboCategory;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;

import java.util.List;

public class ComboService extends ApiRequestHelper implements com.dranero.android.tapwiser.services.contracts.ComboService {

    private final NetschedulerHandler netschedulerHandler;

    public ComboService(ApiClient apiClient, NetschedulerHandler netschedulerHandler) {
        super(apiClient);
        this.netschedulerHandler = netschedulerHandler;
    }

    /**
     * This is a plain pass-through to buildUrl.
     */
    private String resolveUrl(String url) {
        return buildUrl(url);
    }

    @Override
    public void fetchComboCategories(ApiCallback<List<ComboCategory>> callback, LocalDatabase session) {
        // Only the customer id is passed through buildUrl, and "combos/" is put in front of the
        // result. By contrast, fetchComboCategoriesByQuery passes the whole path through buildUrl.
        String methodUrl = "combos/" + resolveUrl(BaseUserHandler.getSelectedCustId(session));
        apiClient.getList(methodUrl, callback, ComboCategory.class, true);
    }


    @Override
    public void fetchCombo(ApiCallback<Combo> callback, String publicMasterID, LocalDatabase session) {
        // The customer id and publicMasterID are joined with '/' before buildUrl, and the reply is
        // parsed as a single Combo.
        String methodUrl = "combos/" + resolveUrl(BaseUserHandler.getSelectedCustId(session) + "/" + publicMasterID);
        apiClient.getObject(methodUrl, callback, Combo.class);
    }

    @Override
    public void fetchComboCategoriesByQuery(ApiCallback<List<ComboCategory>> callback, String query, LocalDatabase session) {
        // The query is appended to the path as is, after "/items/", with no encoding.
        String methodUrl = "combos/" + BaseUserHandler.getSelectedCustId(session) + "/items/" + query;
        methodUrl = resolveUrl(methodUrl);
        apiClient.getList(methodUrl, callback, ComboCategory.class, true);
    }
}
