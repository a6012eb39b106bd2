/*
 * Hosts the rewards library's main screen as a child fragment inside the app's toolbar layout and
 * ties it to a RewardsPresenter. onCreate injects the presenter and configures the rewards SDK
 * from the local database. onCreateView then places the child fragment, hands it this fragment's
 * arguments and registers the presenter as the SDK's listener. The presenter is attached once the
 * view exists, and it is detached on teardown only while this fragment is still its view, because
 * screens opened through the presenter share it.
 */
package com.dranero.android.tapwiser.rewardshub;

import javax.inject.Inject;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dranero.android.rewards.core.RewardsProvider;
import com.dranero.android.rewards.ui.RewardsMainFragment;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.di.Requests.UpdateRequest;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.BrowseFragment;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

import app.navigation.FragmentDialog;

public class RewardsFragment extends TruckToolbarFragment implements NavigableFragment, FragmentProvider {

    /**
     * Supplied by the component built in onCreate and null until then.
     */
    @Inject

    RewardsPresenter presenter;

    /**
     * Created in the constructor and dropped in onDestroy; onCreateView builds a new one if it
     * finds it null.
     */
    private RewardsMainFragment rewardsMainFragment;

    public static RewardsFragment getInstance(@Nullable Bundle args) {
        RewardsFragment rewardsFragment = new RewardsFragment();
        if (args != null) {
            rewardsFragment.setArguments(args);
        }
        return rewardsFragment;
    }

    public RewardsFragment() {
        rewardsMainFragment = RewardsProvider.getRewardsFragment();
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.REWARDS;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 196 with RESULT_OK opens the browse screen; the context is cast to
        // FragmentActivity, so the host must be one.
        if (requestCode == 196 && resultCode == Activity.RESULT_OK) {
            FragmentDialog.showFragment((FragmentActivity) getContext(), new BrowseFragment());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because the next line uses the injected presenter.
        TapApplication.getAppComponent()
                .createUpdateResult(new UpdateRequest(this))
                .inject(this);

        presenter.configureRewardsSdk(getRealm());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);

        if (rewardsMainFragment == null) {
            rewardsMainFragment = RewardsProvider.getRewardsFragment();
        }
        // The arguments go to the child and are then cleared here, so a later onCreateView passes
        // null to the child rather than the same arguments again, such as the redeem page request.
        rewardsMainFragment.setArguments(getArguments());
        this.setArguments(null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rewards_fragment_container, rewardsMainFragment);
        transaction.commit();

        // This runs on every view creation, so the presenter is set again as the SDK's cache
        // listener each time the view is rebuilt.
        presenter.registerWithRewardsSdk();
        return view;
    }

    @Override
    public void onDestroy() {
        rewardsMainFragment = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so getFragmentContext() yields
        // null from then on; unless a screen this one opened (which shares the presenter) has
        // already attached itself: its view is created before this one's is torn down.
        if (presenter != null && presenter.getView() == this) {
            presenter.detachView2();
        }
        super.onDestroyView();
    }

    @Override
    protected void postViewCreation(View rootView) {
        super.postViewCreation(rootView);

        // Attaching after the view exists lets the presenter's navigation callbacks use this
        // fragment's context from here on.
        presenter.attachView(this);
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);

        if (toolbar != null) {
            toolbar.setTitle(R.string.rewards_toolbar_title);
            // The subtitle is an empty string when no account was selected during
            // configureRewardsSdk.
            toolbar.setSubtitle(presenter.getAccountName());
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
