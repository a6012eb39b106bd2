/*
 * Base for screen fragments that each own a toolbar. After the view is created it finds the
 * toolbar, styles it, and wires navigation according to interfaces the subclass implements:
 * Sentinel gets a back arrow, NavigableFragment gets the side drawer toggle, and Marker gets a
 * search action gated by remote config. updateToolbar sets a flag that postViewCreation checks, so
 * every override must call super. The toolbar reference lives from view creation until
 * onDestroyView, onResume restyles it only while it exists, and any snackbar shown here is
 * dismissed on pause.
 */
package com.dranero.android.tapwiser.common;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.Updatable;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.exceptions.UnableToGetActivityException;
import com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener;
import com.dranero.android.tapwiser.search.SearchParentFragment;
import com.dranero.android.tapwiser.search.SearchToolbarFragment;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.google.android.material.snackbar.Snackbar;

import app.remoteconfig.features.RemoteConfigManager;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;
import shared.events.core.proxy.RequestHelper;

public abstract class ScreenFragment extends BaseFragment {

    protected AccountPrefsHelper accountPrefsHelper;

    protected UserPrefsHelper loggedInPrefsHelper;
    protected ActionBarDrawerToggle mDrawerToggle;

    protected Snackbar snackBar;

    protected Toolbar toolbar;
    /**
     * When true, updateToolbar swaps the background and text colors.
     */
    private boolean invertToolBarColors;

    /**
     * Set by updateToolbar and checked right after it in postViewCreation, to detect overrides
     * that skip super.
     */
    private boolean updateToolbarCalled;

    private Drawable getNavigationIcon() {
        Drawable navigationIcon =
                ContextCompat.getDrawable(getContext(), R.drawable.ic_action_menu);
        // The tint follows the rebranding flag: the toolbar text color when it is on, white
        // otherwise.
        int color = FeatureFlags.isRebrandingEnabled() ?
                getResources().getColor(R.color.toolbar_text_color)
                :
                getResources().getColor(com.dranero.android.ratings.R.color.white);
        navigationIcon.setTint(color);
        return navigationIcon;
    }

    private void launchSearchScreen() {
        SearchParentFragment fragment = new SearchParentFragment();
        FragmentNavigator launcher = new FragmentDialog(fragment);
        launcher.setActivity(getActivity());
        launcher.launch();
        // The analytics event is sent after the search dialog is launched and is labelled with the
        // search_all string.
        analyticsTattler.trackEvent(getString(R.string.search_all), 1, "Search", "Browse");
    }

    protected void clearBackStack() {
        // When no activity can be obtained, the exception is logged and nothing is cleared.
        try {
            getBaseActivity().clearBackStack();
        } catch (UnableToGetActivityException uae) {
            ErrorLogger.logException(uae);
        }
    }

    public void closeDrawer() {
        Activity act = getActivity();
        if (act != null) {
            mDrawerToggle.onDrawerClosed(act.findViewById(R.id.my_drawer_layout));
        }
    }

    /**
     * custom code to create  SearchView
     */
    protected void createSearchView(Toolbar toolbar) {

        Drawable searchActionDrawable = ContextCompat.getDrawable(getContext(), R.drawable.search);
        int color = FeatureFlags.isRebrandingEnabled() ?
                getResources().getColor(R.color.toolbar_text_color)
                :
                getResources().getColor(com.dranero.android.ratings.R.color.white);

        searchActionDrawable.setTint(color);
        // Menu item id 777 has order 3; TruckToolbarFragment adds its truck item with order 10, so
        // search sorts before the truck.
        MenuItem searchMenu = toolbar.getMenu()
                .add(0, 777, 3, getString(R.string.search_all))
                .setIcon(searchActionDrawable)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchMenu.setOnMenuItemClickListener(item1 -> {
            launchSearchScreen();
            return true;
        });
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void handleBackButtonPress(final Updatable updatable) {
        View view = getView();
        if (null == view) {
            return;
        }
        // The root view must be focusable and focused to receive key events through its
        // OnKeyListener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Back key events are consumed and routed to updatable.update instead of the normal
            // back handling; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                updatable.update();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mDrawerToggle exists only for NavigableFragment screens after updateToolbar has run, so
        // it is null-checked here.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a later view creation looks the toolbar up again in the new view, and so
        // onResume skips styling while there is no view.
        toolbar = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed here so a long or indefinite snackbar does not stay on screen once this
        // fragment pauses.
        if (snackBar != null && snackBar.isShownOrQueued()) {
            snackBar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbar == null) {
            return;
        }

        Drawable drawable = getToolbar().getOverflowIcon();
        // The overflow icon is always tinted white, unlike the navigation icon, which follows the
        // rebranding flag.
        drawable.setTint(Color.WHITE);
        getToolbar().setOverflowIcon(drawable);
        if (this instanceof NavigableFragment) {
            updateNavigationIcon();
        }
    }

    public void openDrawer() {
        DrawerLayout drawer = getActivity().findViewById(R.id.my_drawer_layout);
        // Gravity.LEFT is an absolute edge, so this opens the left drawer whatever the layout
        // direction.
        drawer.openDrawer(Gravity.LEFT);
    }

    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);

        fragmentUtility.hideKeyboard();
        // A toolbar that is still null is looked up in this fragment's view under R.id.bar, and a
        // missing one is a hard error.
        if (null == toolbar) {
            toolbar = root.findViewById(R.id.bar);
            if (null == toolbar) {
                throw new AndroidRuntimeException("ScreenFragments must have a toolbar defined with id R.id.toolbar!");
            }
        } else {
            //hide main activity toolbar, so we don't have two toolbars.
            if (getActivity().findViewById(R.id.bar) != null) {
                getActivity().findViewById(R.id.bar).setVisibility(View.GONE);
            }
        }

        updateToolbar(toolbar);
        // Because updateToolbar may be overridden, this flag proves that the override reached this
        // class's version.
        if (!updateToolbarCalled) {
            throw new AndroidRuntimeException("Must call super to when overriding updateToolbar(Toolbar)!");
        }

        if (mDrawerToggle != null) {
            // Syncs the toggle's icon with the drawer's current open or closed state after
            // updateToolbar has created the toggle.
            mDrawerToggle.syncState();
        }
    }

    public void showAlertNoInternetConnection() {
        fragmentUtility.showAppAlert(ResourceStrings.getString(R.string.alerts_alertNoLogin));
    }

    public void showBottomSnackBar(final String message) {
        showBottomSnackBar(message, null, null, false);
    }

    public void showBottomSnackBar(final String message,
                                   @Nullable final String actionMessage,
                                   @Nullable final View.OnClickListener onClickListener,
                                   boolean isPersistent) {
        // Persistent snackbars use LENGTH_INDEFINITE and others use LENGTH_LONG; the factory
        // result is null-checked before setting the action and before show.
        this.snackBar = SnackbarFactory.makeStyledSnackbar(
                getView(), message,
                isPersistent ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        // An action button is added only when both a listener and a non-empty label are given; the
        // one-argument overload passes neither.
        if ((onClickListener != null) && (this.snackBar != null)
                && StringUtils2.isNotEmpty(actionMessage)) {
            this.snackBar.setAction(actionMessage, onClickListener);
        }
        if (this.snackBar != null) {
            this.snackBar.show();
        }
    }

    public void updateNavigationIcon() {
        Drawable navigationIcon = getNavigationIcon();
        getToolbar().setNavigationIcon(navigationIcon);
    }

    protected void updateToolbar(Toolbar toolbar) {
        updateToolbarCalled = true;

        int ToolBarBackground;
        int ToolBarForeGround;

        // invertToolBarColors swaps the two color resources, so the text color becomes the
        // background and the background color becomes the text.
        if (invertToolBarColors) {
            ToolBarBackground = getResources().getColor(R.color.toolbar_text_color);
            ToolBarForeGround = getResources().getColor(R.color.toolbar_background_color);
        } else {
            ToolBarBackground = getResources().getColor(R.color.toolbar_background_color);
            ToolBarForeGround = getResources().getColor(R.color.toolbar_text_color);
        }

        toolbar.setTitleTextColor(ToolBarForeGround);
        toolbar.setSubtitleTextColor(ToolBarForeGround);
        toolbar.setBackgroundColor(ToolBarBackground);
        // Sentinel takes precedence: a fragment that is also a NavigableFragment gets the back
        // arrow and no drawer toggle.
        if (this instanceof Sentinel) {
            Drawable homeIcon = ContextCompat.getDrawable(getContext(), R.drawable.back);
            DrawableCompat.setTint(homeIcon, ToolBarForeGround);

            toolbar.setNavigationContentDescription(getString(R.string.back_btn));
            toolbar.setNavigationIcon(homeIcon);
            toolbar.setNavigationOnClickListener(v -> {
                // A Condition2 fragment goes back only when shouldHandle returns true; the
                // keyboard is hidden after the click in either case.
                if (this instanceof Condition2) {
                    if (((Condition2) ScreenFragment.this).shouldHandle()) {
                        getActivity().onBackPressed();
                    }
                } else {
                    getActivity().onBackPressed();
                }
                fragmentUtility.hideKeyboard();

            });
        } else if (this instanceof NavigableFragment) {
            // The toggle is created anew on each updateToolbar call and is bound to the activity's
            // drawer layout and to this toolbar.
            mDrawerToggle = new ActionBarDrawerToggle(
                    getActivity(), (DrawerLayout) getActivity().findViewById(R.id.my_drawer_layout),
                    toolbar, R.string.menu_btn, R.string.close_navigation_drawer);

            Drawable navigationIcon = getNavigationIcon();
            toolbar.setNavigationIcon(navigationIcon);

            mDrawerToggle.setHomeAsUpIndicator(navigationIcon);

            // Clicks open the drawer directly rather than going through the toggle.
            toolbar.setNavigationOnClickListener(v -> openDrawer());

            final View menuContainer = getActivity().findViewById(R.id.menu_container);

            DrawerLayout drawerLayout = getActivity().findViewById(R.id.my_drawer_layout);
            // setDrawerListener replaces any listener set before, so the last NavigableFragment to
            // build its toolbar receives the drawer events.
            drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    // Only events for menu_container are forwarded to the toggle.
                    if (drawerView.equals(menuContainer)) {
                        closeDrawer();
                    }
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    if (drawerView.equals(menuContainer) && getActivity() != null) {
                        mDrawerToggle.onDrawerOpened(getActivity().findViewById(R.id.my_drawer_layout));
                    }
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    // Unused as of now
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    fragmentUtility.hideKeyboard();
                }
            });

        }

        // Adds the search action to marked screens when it is enabled in the remote config
        boolean isThisFragmentIsNotSearch = (this instanceof SearchToolbarFragment) ? false : true;
        // SearchToolbarFragment screens are excluded even when marked, and the remote flag is read
        // again on every call.
        if (isThisFragmentIsNotSearch && (this instanceof Marker)
                && RemoteConfigManager.createRemoteConfig().getBoolean("search_view_screens_enabled")) {
            createSearchView(toolbar);
        }
    }

    public void updateTruckBadge() {
        // Looks up the registered TruckUpdateListener through RequestHelper and signals it; any
        // Throwable, including a failed lookup or cast, is logged instead of propagating.
        try {
            ((TruckUpdateListener) RequestHelper.get(TruckUpdateListener.class).instance).updated();
        } catch (Throwable e) {
            SDKLogs.instance.errorWithTag("ScreenFragment", "Unable to send update truck badge signal.", e);
        }
    }

}
