/*
 * Shows a fragment supplied by the rewards library on its own screen, with an up-navigating
 * toolbar and an optional title, and shares the presenter of the screen that opened it. The
 * fragment, title and presenter live only in fields that newInstance sets. An instance made any
 * other way, such as when the framework recreates it through the no-argument constructor,
 * therefore closes itself.
 */
package com.dranero.android.tapwiser.rewardshub;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;

import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

public class RewardsFragmentUpNavigation extends TruckToolbarFragment implements Sentinel, FragmentProvider {
    private RewardsPresenter presenter;
    private Fragment childFragment;
    private String title;

    /**
     * The fields are not stored in arguments, so they last only as long as this instance.
     */
    public static RewardsFragmentUpNavigation newInstance(Fragment fragment, String title, RewardsPresenter presenter) {
        RewardsFragmentUpNavigation instance = new RewardsFragmentUpNavigation();
        instance.childFragment = fragment;
        instance.title = title;
        instance.presenter = presenter;
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        // Without a child fragment the screen closes; finish is posted to a handler so that it
        // runs after onCreateView has returned.
        if (childFragment != null) {
            FragmentNavigator fragmentDialog = new FragmentDialog(childFragment);
            fragmentDialog.setContainerId(R.id.rewards_fragment_container);
            fragmentDialog.withFragmentManager(getChildFragmentManager());
            fragmentDialog.commit();
        } else {
            new Handler().post(() -> {
                finish();
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Only while attached to this screen: a screen it opened has attached itself by now.
        if (presenter != null && presenter.getView() == this) {
            presenter.detachView2();
        }
        super.onDestroyView();
    }

    @Override
    protected void postViewCreation(View rootView) {
        super.postViewCreation(rootView);

        // A null presenter means newInstance did not build this instance, so the screen closes
        // instead of attaching.
        if (presenter == null) {
            finish();
        } else {
            presenter.attachView(this);
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);

        // A null title leaves whatever title the superclass set.
        if (toolbar != null && title != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
