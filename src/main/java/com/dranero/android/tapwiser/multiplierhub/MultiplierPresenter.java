/*
 * Applies the user's session and the remote values to the multiplier library before its screens
 * make requests. configure sets the selected customer id, the configs' locale and the configs' API
 * token on MultiplierProgram's configuration. It then gives RetrofitInitializer a base URL, which
 * is read separately from FeatureConfigurationHelper rather than from the configs argument.
 */
package com.dranero.android.tapwiser.multiplierhub;

import com.dranero.android.tapwiser.common.BasePresenter;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier.MultiplierConfigs;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.multiplier.multiplier.core.MultiplierProgram;
import com.dranero.multiplier.multiplier.repository.http.RetrofitInitializer;

import app.remoteconfig.features.FeatureConfigurationHelper;

public class MultiplierPresenter extends BasePresenter {

    private NetschedulerHandler handler;

    public MultiplierPresenter(MultiplierView view, NetschedulerHandler handler) {
        this.handler = handler;
    }

    public void configure(final DataSession dataSession,
                          final MultiplierConfigs configs) {

        // The account id depends on which account is selected in the session. configs must be
        // non-null, since its getters are called directly.
        String custId = BaseUserHandler.getSelectedCustId(dataSession);
        String locale = configs.getLocale();
        String apiToken = configs.getApiToken();

        // The three values go into the library configuration through chained setters in one
        // statement.
        MultiplierProgram.getConfiguration().setAccountId(custId).setLocale(locale).setApiToken(apiToken);
        // The partner API is reached at the served configuration's base URL.
        RetrofitInitializer.setBaseUrl(FeatureConfigurationHelper.getMultiplierConfiguration().getBaseUrl());
    }
}
