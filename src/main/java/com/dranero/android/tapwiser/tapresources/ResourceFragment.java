/*
 * Shows the resources menu as a vertical list driven by ResourceAdapter. onCreateView inflates the
 * layout and attaches the adapter, passing it the fragment's analyticsTattler and featuresFlags.
 * Afterwards, postViewCreation injects dependencies through the app component, records a
 * resources-viewed event, and tells the registered MenuOptionListener that the resources entry is
 * chosen. updateToolbar sets the localized resources title.
 */
package com.dranero.android.tapwiser.tapresources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.drawer.MenuOptionListener;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;

import app.ui.ids.common.databinding.RecyclerViewLayoutBinding;

import shared.events.core.proxy.RequestHelper;

public class ResourceFragment extends TruckToolbarFragment implements NavigableFragment {

    private RecyclerViewLayoutBinding binding;

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        // Identifies this screen as the resources entry of the navigation menu.
        return NavigationMenuItem.RESOURCES;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and lets the framework
        // attach it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_layout, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new ResourceAdapter(analyticsTattler, getContext(), featuresFlags));
        return binding.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        // Injection comes before the tracking call below, which uses analyticsTattler.
        TapApplication.getAppComponent().inject(this);
        analyticsTattler.trackResourcesViewed();
        // Looks up the MenuOptionListener through RequestHelper and reports RESOURCES to it.
        RequestHelper.get(MenuOptionListener.class).value.menuOptionClicked(NavigationMenuItem.RESOURCES);
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // Applied after the base toolbar setup, so this title replaces any title the base class
        // sets.
        toolbar.setTitle(ResourceStrings.getString(R.string.tab_resources));
    }
}
