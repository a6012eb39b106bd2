package com.dranero.android.tapwiser.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTracker2;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.util.FeatureFlags;

/**
 * Base of the app's fragments: the injected analytics, session and snackbar objects (see
 * BaseFragmentInjector), the dialogs of fragmentUtility, the host activity's local database, and
 * the connectivity notices.
 */
public abstract class BaseFragment extends Fragment {

    protected AnalyticsTattler analyticsTattler;
    protected EcommerceTracker eCommBuilder;
    protected FeatureFlags featuresFlags;
    protected AnalyticsTracker2 fetchStateHandler;
    protected SnackbarHelper snackbarHelper;
    protected NetschedulerHandler userHandler;
    protected DialogHelper fragmentUtility;

    private DataSession localDatabase;
    private final ItemRepository localDatabaseHelper = new ItemRepository();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentUtility = new DialogHelper(this);
        TapApplication.getAppComponent().injectBaseFragment(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        postViewCreation(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentUtility.dismissDialogs();
    }

    /**
     * Runs once the fragment's view exists; subclasses bind their views here.
     */
    protected void postViewCreation(View view) {
    }

    public DataSession getLocalDataBase() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getLocalDatabase();
        }
        if (localDatabase == null || localDatabase.isClosed()) {
            localDatabase = new DataSession();
        }
        return localDatabase;
    }

    public DataSession getRealm() {
        return getLocalDataBase();
    }

    public ItemRepository getRealmHelper() {
        return localDatabaseHelper;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * The host activity; throws when the fragment is not attached to one.
     */
    public Activity getActivitySafely() {
        return requireActivity();
    }

    public boolean isConnectedToWifiOrMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected()
                && (network.getType() == ConnectivityManager.TYPE_WIFI || network.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public void displayTimeOutMessage() {
        fragmentUtility.showAppAlert(ResourceStrings.getString(R.string.timeout_error));
    }

    public void displayLimitedConnectivityNotice() {
        fragmentUtility.showAppAlert(ResourceStrings.getString(R.string.limited_connectivity_notice));
    }
}
