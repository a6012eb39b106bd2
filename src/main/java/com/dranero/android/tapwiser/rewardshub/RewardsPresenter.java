/*
 * Connects the rewards SDK to the app: it fills the SDK configuration with account, locale,
 * interceptor and endpoint values, and it receives the SDK's callbacks as its listener. Cart
 * callbacks go to a RewardsLibraryHandler that only configureRewardsSdk creates, so that method
 * must run before any of them except onSkuSelected, which checks for the handler. Navigation
 * callbacks need an attached view whose fragment has a context. RewardsFragment and the
 * RewardsFragmentUpNavigation screens it opens share one instance and attach themselves in turn.
 */
package com.dranero.android.tapwiser.rewardshub;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.rewards.core.RewardsProvider;
import com.dranero.android.rewards.core.Configuration;
import com.dranero.android.rewards.models.Combo;
import com.dranero.android.rewards.models.Sku;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.common.BasePresenter;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceEndpoints;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import app.rewards.listener.ComboActionListener;
import app.navigation.FragmentDialog;
import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.List;

public class RewardsPresenter extends BasePresenter implements ComboActionListener {

    private NetworkLogInterceptor rewardsService;
    private TruckOrderHandler orderHandler;
    private NetschedulerHandler dealsHandler;
    private RewardsLibraryHandler libraryHandler;
    private CategoryHelper categoryHelper;
    private AnalyticsTattler analytics;

    private String accountName;

    public RewardsPresenter(FragmentProvider view, NetworkLogInterceptor rewardsService, TruckOrderHandler orderHandler,
                            NetschedulerHandler dealsHandler, CategoryHelper categoryHelper, AnalyticsTattler analytics) {
        // The constructor attaches the given view, and fragments attach themselves again in
        // postViewCreation.
        attachView(view);
        this.rewardsService = rewardsService;
        this.orderHandler = orderHandler;
        this.dealsHandler = dealsHandler;
        this.categoryHelper = categoryHelper;
        this.analytics = analytics;
    }

    @Override
    public FragmentProvider getView() {
        return (FragmentProvider) super.getView();
    }

    private Context getFragmentContext() {
        // Returns null when no view is attached or its fragment is null; the fragment's own
        // getContext can still return null when it is not attached to an activity.
        return isViewAttached() && getView().getFragment() != null ? getView().getFragment().getContext() : null;
    }

    @Override
    public void showCombos(List<Combo> combos) {
        // The context may be null here, and then the combos are added without opening the cart.
        libraryHandler.addCombosToCart(combos, getFragmentContext());
    }

    @Override
    public void onSkuQuantityChanged(Sku sku, int quantity) {
        libraryHandler.updateSkuQuantity(sku, quantity);
    }

    @Override
    public void openFragment(Fragment fragment, String title) {
        Context context = getFragmentContext();
        if (context != null) {
            // The new screen receives this same presenter, so it becomes the attached view in its
            // postViewCreation and detaches it only while it is still attached.
            FragmentDialog.showFragment((FragmentActivity) context, RewardsFragmentUpNavigation.newInstance(fragment, title, this));
        }
    }

    @Override
    public void onSkuSelected(String categoryId) {
        SDKLogs.INSTANCE.verboseWithTag("RewardsPresenter", "onCategoryClicked %s", categoryId);
        // The only callback that tolerates a missing handler or view; it does nothing in either
        // case.
        if (libraryHandler != null && isViewAttached() && getView().getFragment() != null) {
            libraryHandler.openCategoryFromWebView(getView().getFragment(), categoryId);
        }
    }

    @Override
    public void showSkus(List<Sku> skus) {
        libraryHandler.addSkus(skus);
    }

    @Override
    public int getSkuCount(Sku sku) {
        return libraryHandler.getSkuQuantity(sku);
    }

    void registerWithRewardsSdk() {
        // Repeats the listener assignment made in configureRewardsSdk; RewardsFragment calls it on
        // each view creation.
        RewardsProvider.getConfiguration().setCacheListener(this);
    }

    public String getAccountName() {
        return accountName;
    }

    public void configureRewardsSdk(LocalDatabase localDatabase) {
        // A new handler replaces any earlier one each time this runs.
        libraryHandler = new RewardsLibraryHandler(orderHandler, categoryHelper, analytics);
        EnvironmentConfiguration<RewardsServiceEndpoints, RewardsServiceConfigs> config = FeatureConfigurationHelper.getRewardsServiceConfiguration();
        // May be null, in which case accountName becomes an empty string below.
        Account account = BaseUserHandler.getSelectedAccount(localDatabase);

        Configuration rewardsConfig = RewardsProvider.getConfiguration();
        rewardsConfig.setAccountId(BaseUserHandler.getSelectedCustId(localDatabase));
        rewardsConfig.setInterceptor(rewardsService);
        rewardsConfig.setLocale(LocaleHelper2.getLocale());
        rewardsConfig.setChallengeUrl(config.getEndpoints().getPhotoUploadUrl());
        rewardsConfig.setPointsUrl(config.getEndpoints().getRewards());
        rewardsConfig.setApiUrl(config.getEndpoints().getEnroll());
        rewardsConfig.setPurchaseUrl(config.getEndpoints().getChallengesByExecutionMethod());
        rewardsConfig.setTransactionUrl(config.getEndpoints().getCombos());
        rewardsConfig.setChallengeStatusUrl(config.getEndpoints().getChallengeComplete());
        rewardsConfig.setChallengeDetailUrl(config.getEndpoints().getChallengeAccept());
        rewardsConfig.setCacheListener(this);
        rewardsConfig.setRewardsHistoryUrl(config.getEndpoints().getTransactionsHistory());
        rewardsConfig.setRewardsUrl(config.getEndpoints().getCategories());
        rewardsConfig.setProfileUrl(config.getEndpoints().getEnrollmentTermsAndConditions());
        // The config value must be a String holding a decimal integer; otherwise the cast or
        // parseInt throws, and the remaining step, setting accountName, is skipped.
        rewardsConfig.setQuantityMaxLength(Integer.parseInt((String) AppConfig.getValue("TAP_PRODUCT_QUANTITY_MAX_LENGTH")));
        accountName = account != null ? account.getName() : "";
    }

    public void detachView2() {
        // Fragments call this only while they are the attached view, so a screen that has already
        // attached itself is not detached by the one being torn down.
        super.detachView();
    }
}
