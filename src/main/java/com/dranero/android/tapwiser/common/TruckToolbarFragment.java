/*
 * Adds a truck action view to a ScreenFragment's toolbar and refreshes its badge when the toolbar
 * is built and again on every resume.
 */
package com.dranero.android.tapwiser.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.mytruck.TruckView;

public abstract class TruckToolbarFragment extends ScreenFragment {

    protected TruckView mTruckView;

    TruckView.TruckClickListener truckViewClickedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists, so it is ready when postViewCreation calls
        // updateToolbar.
        mTruckView = new TruckView(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTruckBadgeMenuToolbar();
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        // super runs first so the updateToolbarCalled check passes, and so any search item is
        // added before the truck item.
        super.updateToolbar(toolbar);
        updateTruckBadge();
        // The listener is attached only when one has already been set; otherwise none is set here.
        if (truckViewClickedListener != null) {
            mTruckView.setListener(truckViewClickedListener);
        }
        MenuItem truckMenu = toolbar.getMenu().add(0, 999, 10, getString(R.string.my_truck_btn));
        truckMenu.setActionView(mTruckView)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void updateTruckBadgeMenuToolbar() {
        updateTruckBadge();
    }
}
