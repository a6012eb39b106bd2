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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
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
    public com.dranero.android.tapwiser.handlers.AnalyticsTracker2 fetchStateHandler;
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

    /**
     * The notice shows only while the network is out.
     */
    public void displayLimitedConnectivityNotice(String message, boolean isConnected) {
        if (!isConnected) {
            fragmentUtility.showAppAlert(message);
        }
    }

    public AnalyticsTattler getAnalyticsTattler() {
        return analyticsTattler;
    }

    /**
     * True while the fragment has no activity to show its results in.
     */
    public boolean isNotAttached() {
        return !isAdded() || getActivity() == null;
    }

    public void dismissKeyboard() {
        fragmentUtility.hideKeyboard();
    }

    public void makeDialog(String message) {
        fragmentUtility.showAppAlert(message);
    }

    public void makeDialog(String title, String message) {
        fragmentUtility.showOkDialog(title, message);
    }

    /**
     * Pull to refresh runs the refresh and stops the spinner, which the refresh's own progress
     * replaces.
     */
    public void configureSwipeRefreshLayout(SwipeRefreshLayout layout, Runnable onRefresh) {
        layout.setOnRefreshListener(() -> {
            layout.setRefreshing(false);
            onRefresh.run();
        });
    }

    /**
     * As above; the pull starts only when the scrolling content is at its top.
     */
    public void configureSwipeRefreshLayout(SwipeRefreshLayout layout, View scrollingView, Runnable onRefresh) {
        layout.setOnChildScrollUpCallback((parent, child) -> scrollingView != null && scrollingView.canScrollVertically(-1));
        configureSwipeRefreshLayout(layout, onRefresh);
    }

    /**
     * A new instance of the fragment class, through its no-argument constructor.
     */
    public static <T extends Fragment> T buildInstance(Class<T> fragmentClass) {
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    // The names the screens use for isConnectedToWifiOrMobileNetwork and the app alert.
    public boolean isNetworkAvailable() {
        return isConnectedToWifiOrMobileNetwork();
    }

    public void displayMessage(String message) {
        fragmentUtility.showAppAlert(message);
    }

    /**
     * Leaves the screen as the back button does (the host pops its back stack or closes).
     */
    public void executeOnBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void finish() {
        executeOnBackPressed();
    }
}
