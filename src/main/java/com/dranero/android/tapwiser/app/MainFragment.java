/*
 * Abstract base for the app's main screens that ties fragment lifecycle steps to account data,
 * recommendations, email validation and connectivity state. onCreate reads the email-validation
 * argument into mustValidateEmail and configures the recommender modules; the dialog that flag
 * asks for only appears when a subclass calls onLoadComplete. postViewCreation sends the screen
 * view, commits any pending deep link, may show a welcome snackbar and updates the truck badge.
 * onResume may fetch a suggested order, then either opens a pending survey dialog or subscribes to
 * connectivity events on the bus until onPause. Subclasses supply the message container and the
 * data refresh.
 */
package com.dranero.android.tapwiser.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.beerrecommender.core.Recommender;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DialogAction;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.common.UiUpdatable;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.drawer.MenuOptionListener;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.SuggestedOrder;
import com.dranero.android.tapwiser.model.SuggestedOrderItem;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.push.DeepLinkHandler;
import com.dranero.android.tapwiser.ratingMyService.RatingsFragment;
import com.dranero.android.tapwiser.search.SearchToolbarFragment;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.validateEmail.ValidateEmailFragment;
import com.nispok.snackbar.Snackbar;

import shared.events.core.proxy.RequestHelper;
import app.remoteconfig.features.FeatureConfigurationHelper;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentDialog;

import java.util.List;

import rx.Subscription;

/**
 * Parent fragment shared between main fragments
 */
public abstract class MainFragment extends SearchToolbarFragment implements NavigableFragment, UiUpdatable {

    /**
     * Its events stream carries connectivity changes as Boolean values; onResume ignores every
     * other event type.
     */
    RxBus _rxBus;

    FeaturesHelper featuresHelper;

    DeepLinkHandler deepLinkCoordinator;

    DataSifter dataSifter;

    OrderService orderService;

    /**
     * Set by validateEmailVerification during onCreate, then read and cleared by
     * makeValidateEmailDialog, so one fragment instance prompts at most once.
     */
    private boolean mustValidateEmail;

    /**
     * Created only on the no-survey branch of onResume and unsubscribed in onPause; each such
     * resume replaces it with a new subscription.
     */
    private Subscription networkStatusSubscriber;
    /**
     * Lets the first Boolean event after subscribing update the offline notice without refreshing
     * data. For events true, false, true, only the third triggers refreshApplicationData.
     */
    private boolean skipFirstCheck;
    protected TruckOrderHandler truckDriver;

    /**
     * Shows a long, non-swipeable snackbar at the top whose default content is swapped for the
     * inflated welcome layout, attached to the subclass's message container.
     */
    private void displayWelcomeMessage() {
        Snackbar snackbar = Snackbar.with(TapApplication.getInstance());
        snackbar.position(Snackbar.SnackbarPosition.TOP);
        snackbar.duration(Snackbar.SnackbarDuration.LENGTH_LONG);
        snackbar.swipeToDismiss(false);
        snackbar.animation(true);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.welcome_view, null);

        TextView welcomeMessage = (TextView) view.findViewById(R.id.welcomeMessage);
        welcomeMessage.setText(ResourceStrings.getString(R.string.walkthrough_welcomeToAppName));

        // Full width and content height, so the custom view spans the snackbar.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Clears the snackbar's own children so only the welcome view is displayed.
        snackbar.removeAllViews();
        snackbar.addView(view);

        snackbar.show(getMessageView());
    }

    private void makeValidateEmailDialog() {

        // The flag is cleared before the dialog is shown, so choosing either button, or none,
        // never reopens it for this instance.
        if (mustValidateEmail) {
            mustValidateEmail = false;
            fragmentUtility.showDialog(
                    ResourceStrings.getString(com.dranero.insights.R.string.app_name),
                    getContext().getString(R.string.you_must_validate_email),
                    new DialogAction(
                            getContext().getString(R.string.validate_later),
                            (dialog, which) -> dialog.dismiss()
                    ),
                    new DialogAction(
                            getContext().getString(R.string.validate_now),
                            (dialog, which) -> {
                                // "Validate now" opens the validation screen as a dialog; "later"
                                // only dismisses.
                                FragmentNavigator fn = new FragmentDialog(new ValidateEmailFragment(), true);
                                fn.setActivity(getActivity());
                                fn.navigate();
                            }
                    )
            );

        }
    }

    /**
     * Runs only when the contextual module is enabled. Configuration uses the stored customer id
     * even if the fragment is detached; only the CROSS_SELL_UP_SELL data request needs an
     * activity.
     */
    private void setupPopupRecommendation() {
        if (RecommenderHelper.isContextualModuleEnabled()) {
            String custId = BaseUserHandler.getCustomerId(getRealm());

            Recommender.setNewRelicApplication(getActivity(), getString(R.string.new_relic_key));
            Recommender.setFirebaseApplication(getActivity());
            RecommenderHelper.configurePopupRecommendations(custId);

            if (getActivity() != null) {
                Recommender.requestData(getActivity(), RecommenderType.CROSS_SELL_UP_SELL, false);
            }
        }
    }

    private void setupQuickOrderRecommendation() {
        if (RecommenderHelper.isQuickOrderEnabled()) {
            String custId = BaseUserHandler.getCustomerId(getRealm());

            // An empty string stands for "no user" when no user record is stored.
            String userId = BaseUserHandler.getUser(getRealm()) != null
                    ? BaseUserHandler.getUser(getRealm()).getUserID() : "";

            Recommender.setNewRelicApplication(getActivity(), getString(R.string.new_relic_key));
            Recommender.setFirebaseApplication(getActivity());
            RecommenderHelper.configureQuickOrderWithExperiment(custId, userId);

            if (getActivity() != null) {
                // Fetching QUICK_ORDER data is skipped without an activity, though the experiment
                // is already configured.
                Recommender.requestData(getActivity(), RecommenderType.QUICK_ORDER, false);
            }
        }
    }

    /**
     * Both the argument flag and the handler's check must hold; otherwise mustValidateEmail keeps
     * its current value.
     */
    private void validateEmailVerification() {
        if (getArguments() != null && getArguments().getBoolean("validateEmailVerificationArg")) {
            if (userHandler.needsEmailValidation(getLocalDataBase())) {
                mustValidateEmail = true;
            }
        }
    }

    protected boolean checkForPendingSurveys() {
        // A survey counts as pending only while it exists and has not been submitted.
        return userHandler.getSurvey() != null && !userHandler.getSurvey().isSubmitted();
    }

    /**
     * Container in which displayWelcomeMessage shows its snackbar.
     */
    protected abstract ViewGroup getMessageView();

    protected void createLayout() {
        fragmentUtility.setupLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any step that uses the injected helpers below.
        TapApplication.getAppComponent().injectMainFragment(this);
        Recommender.setNewRelicApplication(getActivity(), getString(R.string.new_relic_key));

        validateEmailVerification();
        setupQuickOrderRecommendation();
        setupPopupRecommendation();
    }

    /**
     * Subclasses call this once their content has loaded, so the validation dialog appears over a
     * loaded screen.
     */
    protected void onLoadComplete() {
        makeValidateEmailDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (networkStatusSubscriber != null) {
            networkStatusSubscriber.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        List<SuggestedOrderItem> list = DataSifter.loadList(getRealm(), SuggestedOrderItem.class);
        // Fetches the suggested order while it is offered to the account (suggestedOrderShown) and
        // none is stored locally; the response is ignored here, and only a timeout is surfaced.
        if (AccountPrefsHelper.getSuggestedOrderShown() && (list == null || list.isEmpty())) {
            orderService.fetchSuggestedOrder(getRealmHelper(), getRealm(), new ApiCallback<SuggestedOrder>() {
                @Override
                public void onTimeout() {
                    MainFragment.this.displayTimeOutMessage();
                }

                @Override
                public void onResponse(SuggestedOrder result, Throwable cause, String message, ApiResponse apiResponse) {
                }
            });

        }

        // A pending survey takes priority: the ratings dialog opens and no connectivity
        // subscription is made on this resume.
        if (checkForPendingSurveys()) {
            FragmentNavigator fn = new FragmentDialog(RatingsFragment.newInstance(RatingsFragment.class), true);
            fn.setActivity(getActivity());
            fn.navigate();
        } else {
            skipFirstCheck = true;

            networkStatusSubscriber = _rxBus.events()
                    .subscribe(event -> {

                        if (event instanceof Boolean) {

                            boolean isConnected = ((Boolean) event);

                            switchToOfflineMode(isConnected);

                            // Refreshes only on a connected event after the first one seen since
                            // subscribing.
                            if (isConnected && !skipFirstCheck) {
                                refreshApplicationData();
                            }
                            skipFirstCheck = false;
                        }
                    });
        }
        // Runs on both branches, so the offline notice matches current connectivity even before
        // any bus event arrives.
        switchToOfflineMode(isConnectedToWifiOrMobileNetwork());
    }

    protected abstract void refreshApplicationData();

    @Override
    protected void postViewCreation(View rootView) {
        super.postViewCreation(rootView);

        // The screen view is sent only while the "browse_configuration" feature is off.
        if(!FeatureConfigurationHelper.isFeatureEnabled("browse_configuration")) {
            analyticsTattler.sendScreenView();
        }
        if (deepLinkCoordinator.hasPendingLink()) {
            deepLinkCoordinator.commitFragment(getActivity());
        }

        // The welcome snackbar shows only when this call returns true.
        if (UserPrefsHelper.consumeDisplayWelcomeMessage()) {
            displayWelcomeMessage();
        }

        // Reports BROWSE to the MenuOptionListener service obtained through RequestHelper.
        RequestHelper.get(MenuOptionListener.class).service.menuOptionClicked(NavigationMenuItem.BROWSE);

        updateTruckBadgeMenu();

        // Only the offline case is handled here; onResume syncs the notice for both states.
        if (!isConnectedToWifiOrMobileNetwork()) {
            switchToOfflineMode(false);
        }
    }

    /**
     * Called with true as well as false; the flag is passed on, so the same path shows or clears
     * the limited-connectivity notice.
     */
    protected void switchToOfflineMode(boolean isConnected) {
        displayLimitedConnectivityNotice(ResourceStrings.getString(R.string.browse_offlineBrowseMessage), isConnected);
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);

        // Without a stored account the title set by the parent class is kept.
        Account account = BaseUserHandler.getAccount(getRealm());

        if (account != null) {
            toolbar.setTitle(account.getName());
        }
    }

    /**
     * Overridable hook between the callers here and updateTruckBadge.
     */
    protected void updateTruckBadgeMenu() {
        updateTruckBadge();
    }

    /**
     * Does nothing when no account is stored; otherwise updates the title and badge and reruns
     * both recommender setups, so they pick up the current customer and user ids.
     */
    @Override
    public void updateUi() {
        Account account = BaseUserHandler.getAccount(getRealm());

        if (account != null) {
            Toolbar toolbar = getToolbar();

            if (toolbar != null) {
                // The account's name is the title, as updateToolbar sets it.
                toolbar.setTitle(account.getName());
            }

            updateTruckBadgeMenu();
            setupQuickOrderRecommendation();
            setupPopupRecommendation();
        }
    }
}
