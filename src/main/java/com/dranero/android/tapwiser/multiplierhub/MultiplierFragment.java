/*
 * Hosts the multiplier feature's screen inside the app's navigation. The constructor loads the
 * feature's view-model and Retrofit Koin modules, then obtains the feature's initial fragment and
 * the configs from MultiplierHub. onCreate injects the presenter and has it apply the session and
 * configs to the feature. onCreateView then embeds the feature fragment in this screen's child
 * container. The toolbar title is set after the base class has updated the toolbar.
 */
package com.dranero.android.tapwiser.multiplierhub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.di.Requests.NavRequest;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier.MultiplierConfigs;
import com.dranero.multiplier.multiplier.core.MultiplierProgram;
import com.dranero.multiplier.multiplier.di.RetrofitModuleKt;
import com.dranero.multiplier.multiplier.di.ViewModelModuleKt;
import com.dranero.multiplier.multiplier.ui.MultiplierMainFragment;

import org.koin.core.module.Module;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultiplierFragment extends ScreenFragment implements NavigableFragment, MultiplierView {

    @Inject
    MultiplierPresenter presenter;

    private MultiplierMainFragment multiplierMainFragment;

    private MultiplierConfigs configs;

    public MultiplierFragment() {
        // Both feature modules go into the global Koin context before the feature's initial
        // fragment is requested on the next step. This happens again on every construction.
        List<Module> modules = new ArrayList<>();
        modules.add(ViewModelModuleKt.getViewModelModule());
        modules.add(RetrofitModuleKt.getRetrofitModule());

        org.koin.core.context.GlobalContextExtKt.loadKoinModules(modules);

        // Each MultiplierFragment holds its own feature fragment, created here and reused by
        // onCreateView.
        multiplierMainFragment = MultiplierProgram.getMultiplierInitialFragment();
        configs = MultiplierHub.getConfigs();
    }

    /**
     * Factory used by MultiplierHub.getFragment, so each call gives a fresh screen that loads
     * modules again.
     */
    public static MultiplierFragment getInstance(){
        return new MultiplierFragment();
    }

    private void updateToolbarText(Toolbar toolbar){
        toolbar.setTitle(ResourceStrings.getString(R.string.multiplier_advertise));
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.MULTIPLIER;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field stays null until this injection runs, so it must come before
        // configure below.
        TapApplication.getAppComponent()
                .createNavResult(new NavRequest(this))
                .inject(this);

        // The realm is passed as the DataSession from which the presenter reads the selected
        // customer id.
        presenter.configure(getRealm(), configs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multiplier, container, false);

        // The child fragment manager ties the feature fragment's lifecycle to this one. Replace,
        // not add, keeps a single feature fragment in the container when the view is recreated.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.multiplier_fragment_container, multiplierMainFragment);
        fragmentTransaction.commit();

        return rootView;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        // The base update runs first, so the multiplier title set next is the one that stays.
        super.updateToolbar(toolbar);
        updateToolbarText(toolbar);
    }
}
