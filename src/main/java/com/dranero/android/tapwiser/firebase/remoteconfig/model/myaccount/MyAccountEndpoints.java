package com.dranero.android.tapwiser.firebase.remoteconfig.model.myaccount;

/**
 * Endpoints of my_account_configuration; the app reads none.
 */
public class MyAccountEndpoints {
}
