/*
 * Base activity that inflates the shared master layout with its navigation and debug drawers, then
 * calls addMainFragment once creation has finished. It records every attached fragment through
 * weak references, so back handling can ask the most recently attached visible fragment
 * implementing Condition2 whether back may proceed. A back press first closes an open drawer, then
 * consults that fragment, then hides the keyboard before the default back behaviour. Dialogs are
 * shown by tag, replacing any fragment already registered under the same tag.
 */
package com.dranero.android.tapwiser.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranero.android.tapwiser.app.DebugSettings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.di.ActivityListener;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.debugWindow.DebugDrawerFragment;
import com.dranero.android.tapwiser.services.api.SessionApi;

import shared.app.base.core.databinding.MasterActivityBinding;
import app.navigation.FragmentLauncherBuilder;
import app.navigation.FragmentNavigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ScreenActivity extends BaseActivity implements ActivityListener, SessionApi {

    /**
     * Weak references, so recording a fragment here does not keep it alive after it is destroyed;
     * entries are only ever added, and cleared ones are skipped when the list is read.
     */
    protected final List<WeakReference<Fragment>> attachedFragments = new ArrayList<>();
    protected MasterActivityBinding masterActivityBinding;

    /**
     * Hides the soft keyboard only when some view has focus, since that view's window token is
     * needed for the call.
     */
    private void dismissKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void addDebugDrawer() {
        //Only load the debug drawer if the functionality is enabled
        //Otherwise its all skipped

        getDebugSettings();
        // When the debug feature is off, the debug drawer is locked closed, so it cannot be swiped
        // open.
        if (DebugSettings.isFeatureEnabled()) {
            masterActivityBinding.drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, masterActivityBinding.debugDrawer);
            FragmentNavigator launcher = new FragmentLauncherBuilder(new DebugDrawerFragment());
            launcher.setContainerId(R.id.debug_container);
            launcher.setActivity(this);
            launcher.launch();
        } else {
            masterActivityBinding.drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, masterActivityBinding.debugDrawer);
        }
    }

    protected final boolean canGoBack() {
        List<Fragment> activeFragments = getActiveFragments();
        // Reversed so the latest attached fragment is checked first; getActiveFragments builds a
        // fresh list, so reversing it does not touch attachedFragments.
        Collections.reverse(activeFragments);

        for (Fragment fragment : activeFragments) {
            // The first visible match decides on its own; when there is none, back is always
            // allowed.
            if (fragment instanceof Condition2 && fragment.isVisible()) {
                return ((Condition2) fragment).shouldHandle();
            }
        }
        return true;
    }

    public void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // Popping the bottom entry inclusively removes every entry: with three entries on the
            // stack, all three are popped and the count drops to zero.
            FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
            manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public boolean closeDrawerIfOpen() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.my_drawer_layout);

        // The start drawer is checked before the end drawer, and at most one drawer is closed per
        // call.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return true;
        }

        return false;
    }


    public void displayDebugDialog(BaseDialogFragment dialogFragment) {
        if (isFinishing()) {
            return;
        }
        String tag = dialogFragment.provideTag();
        FragmentManager fm = getSupportFragmentManager();

        // Remove any previous existing fragment from the back stack
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            // The removal is committed in its own transaction, separate from the one that shows
            // the dialog.
            fm.beginTransaction().remove(fragment).commit();
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(null);
        dialogFragment.show(ft, tag);
    }

    public void displayDialog(BaseDialogFragment dialogFragment) {
        // Skips showing while the activity is finishing; the two-argument overload has no such
        // check.
        if (isFinishing()) {
            return;
        }
        displayDialog(dialogFragment, dialogFragment.provideTag());
    }

    public void displayDialog(DialogFragment dialogFragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Remove any previous existing fragment from the back stack
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            // Here the removal is part of the same back-stack entry as the new dialog.
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        dialogFragment.show(ft, tag);
    }

    protected final List<Fragment> getActiveFragments() {
        List<Fragment> activeFragments = new ArrayList<>();
        for (WeakReference<Fragment> weakReference : attachedFragments) {
            Fragment fragment = weakReference.get();
            // Fragments that have been collected or are not visible are left out.
            if (fragment != null && fragment.isVisible()) {
                activeFragments.add(fragment);
            }
        }
        return activeFragments;
    }

    public DebugSettings getDebugSettings() {
        return TapApplication.getInstance().getAppState();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        attachedFragments.add(new WeakReference<>(fragment));
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, and no other back handling runs.
        if (closeDrawerIfOpen()) { //check if drawer is opened
            return;
        }
        if (canGoBack()) {
            dismissKeyboard();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TapApplication.getAppComponent().injectScreenActivity(this);

        masterActivityBinding = MasterActivityBinding.inflate(getLayoutInflater());
        setContentView(masterActivityBinding.getRoot());

        // Must follow the inflate, since addDebugDrawer reads masterActivityBinding.
        addDebugDrawer();

        // The navigation drawer starts locked closed; showNavigationWindow unlocks it.
        masterActivityBinding.drawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, masterActivityBinding.navigationDrawer);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the content view, so the layout and drawers exist by this
        // point.
        addMainFragment();
    }

    public void showNavigationWindow() {
        masterActivityBinding.drawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, masterActivityBinding.navigationDrawer);
    }
}
